/*
 * Exercises the diary end to end: saving doses with the default or a picked date, reading the list
 * and running total, and tapping a row to edit or delete it. Each screen change is followed the
 * way the app makes it. The intent a finishing activity started is taken and the next activity is
 * built from it, so Alterar gets the "codigo" extra exactly as the diary sets it.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The diary: saving doses, the list and total, and editing or deleting a row through Alterar. */
@RunWith(RobolectricTestRunner.class)
public class DiarioTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every save must raise the success toast, so a failed insert stops the test here.
     */
    private static void cadastra(DiarioActivity diario, String dose) {
        ((TextView) diario.findViewById(R.id.ETDose)).setText(dose);
        click(diario, R.id.BtCadastrar);
        assertEquals("Registro Inserido com sucesso", ShadowToast.getTextOfLatestToast());
    }

    private static ListView lista(Activity diario) {
        return (ListView) diario.findViewById(R.id.listView);
    }

    /** Taps a row of the list and follows the diary into Alterar, as the diary starts it. */
    private static Alterar tocaLinha(DiarioActivity diario, int position) {
        ListView lista = lista(diario);
        // The click passes no view and the row id the adapter reports for that position.
        lista.performItemClick(null, position, lista.getItemIdAtPosition(position));
        // The diary finishes itself when it starts Alterar, so the next screen is built from that
        // intent rather than resumed.
        assertTrue(diario.isFinishing());
        Intent intent = shadowOf(diario).getNextStartedActivity();
        assertEquals(Alterar.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Alterar.class, intent).setup().get();
    }

    /** Presses one of Alterar's buttons and follows it back to the diary. */
    private static DiarioActivity volta(Alterar alterar, int button) {
        click(alterar, button);
        assertTrue(alterar.isFinishing());
        Intent intent = shadowOf(alterar).getNextStartedActivity();
        assertEquals(DiarioActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DiarioActivity.class, intent).setup().get();
    }

    @Test
    public void savesDosesAndShowsListAndTotal() {
        DiarioActivity diario = Robolectric.buildActivity(DiarioActivity.class).setup().get();
        // A diary with no rows totals 0, and both date texts start on the same value, today's
        // date.
        assertEquals("0", text(diario, R.id.TVTotal));
        String hoje = text(diario, R.id.TVData2);
        assertEquals(hoje, text(diario, R.id.TVData));

        cadastra(diario, "2");
        click(diario, R.id.IBtCalendario);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 1 in the zero-based picker is February, shown as "3 / 2 / 2026".
        picker.updateDate(2026, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3 / 2 / 2026", text(diario, R.id.TVData));
        cadastra(diario, "3");

        assertEquals(2, lista(diario).getCount());
        // The total adds the doses, 2 + 3 = 5. The second row holds the second save with the
        // picked date in autor, so rows come back in insertion order.
        assertEquals("5", text(diario, R.id.TVTotal));
        Cursor segunda = (Cursor) lista(diario).getItemAtPosition(1);
        assertEquals("3", segunda.getString(segunda.getColumnIndexOrThrow("titulo")));
        assertEquals("3 / 2 / 2026", segunda.getString(segunda.getColumnIndexOrThrow("autor")));

        click(diario, R.id.IBtDose);
        AlertDialog dose = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dose.isShowing());
    }

    @Test
    public void tappingARowEditsOrDeletesItThroughAlterar() {
        DiarioActivity diario = Robolectric.buildActivity(DiarioActivity.class).setup().get();
        cadastra(diario, "2");
        cadastra(diario, "3");

        Alterar alterar = tocaLinha(diario, 0);
        assertEquals("2", text(alterar, R.id.ETDose));
        assertEquals(text(diario, R.id.TVData), text(alterar, R.id.ETData));
        ((TextView) alterar.findViewById(R.id.ETDose)).setText("4");
        diario = volta(alterar, R.id.BtAlterar);
        assertEquals(2, lista(diario).getCount());
        // Editing the first row from 2 to 4 keeps two rows and moves the total to 4 + 3 = 7.
        // Deleting the second row then leaves one row and a total of 4.
        assertEquals("7", text(diario, R.id.TVTotal));

        alterar = tocaLinha(diario, 1);
        assertEquals("3", text(alterar, R.id.ETDose));
        diario = volta(alterar, R.id.BtExcluir);
        assertEquals(1, lista(diario).getCount());
        assertEquals("4", text(diario, R.id.TVTotal));
    }
}
