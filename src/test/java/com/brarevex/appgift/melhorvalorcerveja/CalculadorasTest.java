/*
 * Drives the price comparison, the days-since calculator, the breath-alcohol estimate and the
 * party planner through their real layouts. The tests type into fields, click buttons and read the
 * shown text back. Every helper click idles the main looper, so work the handler posted finishes
 * before the assertions run. The pt-rBR qualifier makes results print with a decimal comma, while
 * inputs are typed with a point. One test reuses a single activity to check that a later
 * calculation replaces an earlier result.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four calculators, run from their own fields and buttons in a Brazilian locale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class CalculadorasTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * performClick returns true only when a click listener ran, so a button without one fails
     * here. Idling then runs anything the handler posted, such as a dialog or a toast.
     */
    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Fills both beers' volume and price, presses Calcular, and returns the activity so the litre
     * prices, winner and difference can be read.
     */
    private static CalculoActivity calculo(String mlA, String precoA, String mlB, String precoB) {
        CalculoActivity a = Robolectric.buildActivity(CalculoActivity.class).setup().get();
        type(a, R.id.editMLA, mlA);
        type(a, R.id.editR$A, precoA);
        type(a, R.id.editMLB, mlB);
        type(a, R.id.editR$B, precoB);
        click(a, R.id.BtCalcular);
        return a;
    }

    @Test
    public void calculoFindsTheCheaperBeer() {
        CalculoActivity a = calculo("350", "3.50", "600", "7.20");
        // 3.50 for 350 ml is 10,00 a litre and 7.20 for 600 ml is 12,00. A wins, and the
        // difference is (12 − 10) / 10 = 20, a percentage of the cheaper price.
        assertEquals("10,00", text(a, R.id.textLitroA));
        assertEquals("12,00", text(a, R.id.textLitroB));
        assertEquals("A", text(a, R.id.textMelhor));
        assertEquals("20,00", text(a, R.id.textDiferenca));
        for (int row : new int[] {R.id.LLA, R.id.LLB, R.id.LLMelhor, R.id.LLDif}) {
            assertTrue(shown(a, row));
        }
    }

    @Test
    public void calculoBCheaperEqualAndUnparsableInput() {
        CalculoActivity a = calculo("350", "5.25", "600", "7.20");
        assertEquals("B", text(a, R.id.textMelhor));
        // 5.25 for 350 ml is 15,00 a litre against B's 12,00, and (15 − 12) / 12 = 25, so the
        // difference is again measured against the cheaper beer.
        assertEquals("25,00", text(a, R.id.textDiferenca));

        // Equal prices per litre after that result: both prices, and no winner left over.
        type(a, R.id.editMLA, "600");
        type(a, R.id.editR$A, "7.20");
        click(a, R.id.BtCalcular);
        assertEquals("12,00", text(a, R.id.textLitroA));
        assertTrue(shown(a, R.id.LLB));
        assertFalse(shown(a, R.id.LLMelhor));
        assertFalse(shown(a, R.id.LLDif));

        // An empty volume for B shows "erro" in A's litre price instead of throwing, and no winner
        // row appears.
        a = calculo("350", "3.50", "", "7.20");
        assertEquals("erro", text(a, R.id.textLitroA));
        assertFalse(shown(a, R.id.LLMelhor));
    }

    /** Starts Ja Bebeu, fixes its "today" and picks the start date through the date picker. */
    private static JaBebeuActivity jaBebeu(int hojeDia, int hojeMes, int hojeAno, int dia, int mes, int ano) {
        JaBebeuActivity a = Robolectric.buildActivity(JaBebeuActivity.class).setup().get();
        // Today's day, month and year are written into the activity's fields after setup and
        // before the picker is used, so the day count does not follow the real clock.
        a.dia_x2 = hojeDia;
        a.mes_x2 = hojeMes;
        a.ano_x2 = hojeAno;
        click(a, R.id.IBCalendario);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the 1-based month is lowered by one, and the
        // positive button then delivers the date to the activity.
        picker.updateDate(ano, mes - 1, dia);
        assertTrue(picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void calcular(JaBebeuActivity a, String latas) {
        type(a, R.id.editLata, latas);
        type(a, R.id.editR$Lata, "3.50");
        click(a, R.id.BtCalcularja);
    }

    @Test
    public void jaBebeuCountsDaysLitresAndCost() {
        Calendar hoje = Calendar.getInstance();
        JaBebeuActivity a = Robolectric.buildActivity(JaBebeuActivity.class).setup().get();
        // With no date picked, the current-date text shows today with the month shifted back to
        // 1-based, separated by " / " and not zero-padded.
        assertEquals(hoje.get(Calendar.DAY_OF_MONTH) + " / " + (hoje.get(Calendar.MONTH) + 1) + " / "
                + hoje.get(Calendar.YEAR), text(a, R.id.TxDataAtual));

        a = jaBebeu(16, 12, 2026, 16, 12, 2025);
        assertEquals("16 / 12 / 2025", text(a, R.id.TxData));
        calcular(a, "7");
        // 16/12/2025 to 16/12/2026 is 365 days. 127,75 is 365 × 0.35 and R$ 1277,50 is 365 × 3.50,
        // so entering 7 here matches one 0.35 L can at 3.50 a day.
        assertEquals("365", text(a, R.id.textDias));
        assertEquals("127,75", text(a, R.id.textJaBebeu));
        assertEquals(" R$ 1277,50", text(a, R.id.textQuanto));
        assertEquals("Moderado, sabe beber.", text(a, R.id.textNivel));
        for (int row : new int[] {R.id.LLJaBebeu, R.id.LLNivel, R.id.LLTempo, R.id.LLQuanto}) {
            assertTrue(shown(a, row));
        }
    }

    @Test
    public void jaBebeuBorrowsMonthAndYearAndRefusesAFutureDate() {
        // 20/12/2025 to 5/3/2026: 16 days after the 31-day borrow, 2 months of 30, no whole year.
        JaBebeuActivity a = jaBebeu(5, 3, 2026, 20, 12, 2025);
        calcular(a, "7");
        assertEquals("76", text(a, R.id.textDias));

        // A start date after the fixed today is refused with a toast, and the day count stays
        // empty rather than negative.
        a = jaBebeu(16, 12, 2026, 16, 1, 2027);
        calcular(a, "7");
        assertEquals("Data tem que ser menor do que a de hoje.", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.textDias));

        a = jaBebeu(16, 12, 2026, 16, 12, 2025);
        // An empty can count raises an "erro" toast and keeps the result row hidden.
        calcular(a, "");
        assertEquals("erro", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(a, R.id.LLJaBebeu));
    }

    @Test
    public void jaBebeuLevelBands() {
        String[][] bands = {
            {"18", "Super Alcoólatra, procure médico urgente."},
            {"17", "Alcoólatra, não vive sem cerveja."},
            {"12", "Quase Alcoólatra, procure se controlar."},
            {"7", "Moderado, sabe beber."},
            {"2", "Casual, não precisa desse aplicativo."},
        };
        // One activity with a year-long range is reused, so each calculation must overwrite the
        // level left by the one before. The band value doubles as the assertion message.
        JaBebeuActivity a = jaBebeu(16, 12, 2026, 16, 12, 2025);
        for (String[] band : bands) {
            calcular(a, band[0]);
            assertEquals(band[0], band[1], text(a, R.id.textNivel));
        }
    }

    private static BafometroActivity bafometro(String peso, String doses, String minutos) {
        BafometroActivity a = Robolectric.buildActivity(BafometroActivity.class).setup().get();
        type(a, R.id.ETPeso, peso);
        type(a, R.id.ETDoses, doses);
        type(a, R.id.ETMinuto, minutos);
        return a;
    }

    @Test
    public void bafometroEstimatesForManAndWoman() {
        BafometroActivity a = bafometro("70", "2", "60");
        click(a, R.id.BtHomem);
        assertTrue(shown(a, R.id.SVBafometro));
        assertEquals("0,47 g/L para Homem", text(a, R.id.TVTaxa));
        assertEquals("3,14 Horas para zerar alcool.", text(a, R.id.TVTempo));
        assertTrue(text(a, R.id.TVSituacao).startsWith("O grau de vigilância diminui"));
        assertTrue(text(a, R.id.TVDirigir).startsWith("Multa de R$ 1915,40"));

        // The same fields pressed through BtCalcularBf give the woman's figures: a higher rate and
        // a longer time from identical input.
        click(a, R.id.BtCalcularBf);
        assertEquals("0,58 g/L para Mulher", text(a, R.id.TVTaxa));
        assertEquals("3,88 Horas para zerar alcool.", text(a, R.id.TVTempo));
        assertTrue(text(a, R.id.TVSituacao).startsWith("Reflexos retardados"));

        // The dose help button opens an AlertDialog, which its positive button dismisses.
        click(a, R.id.IBDose);
        AlertDialog dose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dose.isShowing());
        assertTrue(dose.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dose.isShowing());
    }

    @Test
    public void bafometroBandsFloorDetentionAndError() {
        // 100 kg at the first minute: each dose adds about 0.217 g/L.
        String[][] bands = {
            {"0", "Tudo ok"},
            {"1", "As funções mentais"},
            {"3", "Reflexos retardados"},
            {"4", "Dificuldades de controlar"},
            {"8", "Embriagado"},
            {"13", "Chama a ambulância"},
            {"24", "Corre para o pronto socorro"},
        };
        for (String[] band : bands) {
            // A fresh activity per band at zero minutes makes each rate depend on the dose count
            // alone.
            BafometroActivity a = bafometro("100", band[0], "0");
            click(a, R.id.BtHomem);
            assertTrue(band[0], text(a, R.id.TVSituacao).startsWith(band[1]));
        }

        BafometroActivity a = bafometro("100", "13", "0");
        click(a, R.id.BtHomem);
        assertTrue(text(a, R.id.TVDirigir).startsWith("Multa"));
        a = bafometro("100", "14", "0");
        click(a, R.id.BtHomem);
        // By the per-dose figure above, the switch from fine to detention lies between 13 doses
        // (about 2.8 g/L) and 14 (about 3.0 g/L).
        assertTrue(text(a, R.id.TVDirigir).startsWith(" Pena é detenção"));

        // One dose five hours ago is all gone: zero, not a negative rate or time.
        a = bafometro("70", "1", "300");
        click(a, R.id.BtHomem);
        assertEquals("0,00 g/L para Homem", text(a, R.id.TVTaxa));
        assertEquals("0,00 Horas para zerar alcool.", text(a, R.id.TVTempo));
        click(a, R.id.BtCalcularBf);
        assertEquals("0,00 g/L para Mulher", text(a, R.id.TVTaxa));
        assertEquals("0,00 Horas para zerar alcool.", text(a, R.id.TVTempo));

        a = bafometro("70", "2", "");
        // An empty minutes field shows "erro" in both the driving and the situation texts.
        click(a, R.id.BtCalcularBf);
        assertEquals("erro", text(a, R.id.TVDirigir));
        assertEquals("erro", text(a, R.id.TVSituacao));
    }

    @Test
    public void festaComputesThePartyRefusesAnEmptyFieldAndIBMenuCloses() {
        FestaActivity a = Robolectric.buildActivity(FestaActivity.class).setup().get();
        type(a, R.id.ETQtde, "10");
        type(a, R.id.ETMl, "350");
        type(a, R.id.ETValor, "3.50");
        type(a, R.id.ETQtdeRefri, "5");
        type(a, R.id.ETValorRefri, "6.00");
        type(a, R.id.ETValorCarne, "40.00");
        click(a, R.id.BTCalFesta);
        // 40 beers at 3.50 cost 140,00, 4 soft drinks at 6.00 cost 24,00 and 4,50 of meat at 40.00
        // costs 180,00, for 344,00 in all. Counts are trimmed so spaces around the shown number do
        // not matter.
        assertEquals("40", text(a, R.id.TVQtdeCerveja).trim());
        assertEquals("140,00", text(a, R.id.TVGastar));
        assertEquals("4", text(a, R.id.TVQtdeRefri).trim());
        assertEquals("24,00", text(a, R.id.TVValorRefri));
        assertEquals("4,50", text(a, R.id.TVQtdeCarne));
        assertEquals("180,00", text(a, R.id.TVValorCarne));
        assertEquals("344,00", text(a, R.id.TVValorTotal));

        type(a, R.id.ETValorCarne, "");
        click(a, R.id.BTCalFesta);
        assertEquals("erro", text(a, R.id.TVValorTotal));

        // IBMenu closes the party screen itself.
        click(a, R.id.IBMenu);
        assertTrue(a.isFinishing());
    }
}
