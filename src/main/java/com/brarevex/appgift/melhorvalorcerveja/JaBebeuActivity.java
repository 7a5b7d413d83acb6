/*
 * Estimates how much beer the user has drunk since a chosen start date, and what it cost, from
 * cans per week and price per can, then rates the weekly amount in one of five bands. onCreate
 * reads today's date once into the *_x2 fields and seeds the chosen date (*_x fields) with the
 * same day. The calendar button opens a date picker whose listener overwrites the chosen date. The
 * calculate button turns the gap between the two dates into an approximate day count, derives
 * litres and cost, and reveals the hidden result rows. Both dates keep 1-based months, so the
 * picker's 0-based month is shifted on the way in and out. The options menu either starts another
 * screen or shows an info dialog whose Ok button opens a web page.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

/**
 * All state lives in instance fields, which the calculate handler and the date listener read and
 * write between clicks.
 */
public class JaBebeuActivity extends ActionBarActivity {

    LinearLayout LLJaBebeu, LLNivel, LLTempo, LLQuanto;
    TextView textJaBebeu,textNivel,textDias,textQuanto;
    EditText editLata,editR$Lata;
    Button BtCalcularja;
    ImageButton IBCalendario;
    /**
     * Passed to showDialog and matched in onCreateDialog; no other id produces a dialog here.
     */
    static final int DIALOG_ID = 0;
    ImageButton btn;
    /**
     * Start date of the interval, month 1-based; today by default, replaced by each picker
     * selection.
     */
    int ano_x;
    int mes_x;
    int dia_x;
    /**
     * End of the interval, month 1-based, fixed when the activity is created and never refreshed
     * on later clicks.
     */
    int ano_x2;
    int mes_x2;
    int dia_x2;
    DatePicker datePicker, datePicker2;
    /**
     * Scratch values for the day and month borrow; each calculate click overwrites them.
     */
    int dia;
    int dia1;
    int mes1;
    int mes2;

    /**
     * conta1 and conta2 are raw day and month differences, conta3 and conta4 the month and year
     * parts converted to days, and total is the day count shown.
     */
    int conta1,conta2,conta3,conta4,total;
    /**
     * Valor1 is the price of one can and Valor2 the total cost for litros over the whole period.
     */
    float litros,latasPorSemana,Valor1,Valor2;
    EditText editHoje;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jabebeu_main);

        // Requests a banner ad for the layout's AdView with a default request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        editLata = (EditText)findViewById(R.id.editLata);
        editR$Lata = (EditText)findViewById(R.id.editR$Lata);
        textNivel  = (TextView)findViewById(R.id.textNivel);
        textJaBebeu  = (TextView)findViewById(R.id.textJaBebeu);
        textQuanto  = (TextView)findViewById(R.id.textQuanto);
        textDias  = (TextView)findViewById(R.id.textDias);
        BtCalcularja  = (Button)findViewById(R.id.BtCalcularja);
        LLJaBebeu = (LinearLayout)findViewById(R.id.LLJaBebeu);
        LLNivel  = (LinearLayout)findViewById(R.id.LLNivel);
        LLTempo  = (LinearLayout)findViewById(R.id.LLTempo);
        LLQuanto  = (LinearLayout)findViewById(R.id.LLQuanto);

        final Calendar cal = Calendar.getInstance();
        ano_x = cal.get(Calendar.YEAR);
        // months are kept 1-based, like mes_x2 and the date listener
        mes_x = cal.get(Calendar.MONTH) + 1;
        dia_x = cal.get(Calendar.DAY_OF_MONTH);
        ano_x2 = cal.get(Calendar.YEAR);
        // The +1 two lines down makes this month 1-based, matching mes_x.
        mes_x2 = cal.get(Calendar.MONTH);
        dia_x2 = cal.get(Calendar.DAY_OF_MONTH);
        mes_x2 = mes_x2+1;
        TextView Resultado2 = (TextView) findViewById(R.id.TxDataAtual);
        // Shows today as day / month / year without zero padding, e.g. 5 / 2 / 2015.
        Resultado2.setText(dia_x2 +" / " + mes_x2 +" / " + ano_x2);

        // Registers the calendar and calculate click handlers, which both rely on the date fields
        // seeded above.
        showDialogOnButtonClick();
    }

    /**
     * Wires both buttons; the calculate handler redoes the whole computation on every press, from
     * the current date fields and the two text inputs.
     */
    public void showDialogOnButtonClick() {
        IBCalendario = (ImageButton) findViewById(R.id.IBCalendario);
        IBCalendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the activity's managed dialogs, which obtain the dialog from onCreateDialog
                // with this id.
                showDialog(DIALOG_ID);
            }
        });

        // Looked up again although onCreate already assigned it; it is the same view.
        BtCalcularja  = (Button)findViewById(R.id.BtCalcularja);
        BtCalcularja .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView Dia = (TextView) findViewById(R.id.textDias);
                // approximate day count: 31-day wrap, 30-day months, 365-day years
                conta1 = dia_x2-dia_x;
                conta2 = mes_x2-mes_x;
                // Day borrow: when today's day is smaller than the chosen day, the month is taken
                // as 31 days, so chosen 20 and today 5 give 31 - 20 + 5 = 16.
                if (conta1<0) {
                    dia = (31-dia_x);
                    dia1 = dia+dia_x2;
                } else
                    dia1 = conta1;
                // Month borrow: chosen November (11) and today February (2) give 12 - 11 + 2 = 3
                // months.
                if (conta2<0) {
                    mes1 = 12-mes_x;
                    mes2 = mes1+mes_x2;
                } else
                    mes2 = conta2;
                // A day borrow used up one month, so one fewer 30-day block is counted.
                if (conta1 <0)
                    conta3 = (mes2-1)* 30;
                else
                    conta3 = mes2*30;
                // A month borrow used up one year in the same way.
                if (conta2 < 0)
                    conta4 = (ano_x2-ano_x-1)*365;
                else
                    conta4 = (ano_x2-ano_x)*365;
                // Traced for 20/11/2014 to 5/2/2015: dia1 = 16, mes2 = 3, conta3 = (3 - 1) * 30 =
                // 60, conta4 = (2015 - 2014 - 1) * 365 = 0, so total = 76.
                total=conta3+dia1+conta4;

                // total is negative only when the chosen date lies after today; the text is then
                // left unchanged and nothing is computed.
                if (total < 0) {
                    // A later day in the current month ends here too: today 5/2 and chosen 20/2
                    // give 16 - 30 + 0 = -14.
                    Toast.makeText(JaBebeuActivity.this, "Data tem que ser menor do que a de hoje.", Toast.LENGTH_LONG).show();
                    return;
                } else
                    Dia.setText(String.valueOf(total));

                // An empty or non-numeric field ends in the catch, which shows "erro".
                try {
                // cans per week of 350 ml -> litres over the period
                latasPorSemana =  Float.parseFloat(editLata.getText().toString());
                // For example, 7 cans * 350 ml / 7 / 1000 = 0.35 L a
                // day, and over 30 days that is 10.5 L.
                litros = (latasPorSemana*350/7/1000)*total;
                // Formats with the device's default locale, so the decimal separator follows its
                // settings.
                textJaBebeu.setText(String.format("%.2f", litros));

                // Float.parseFloat accepts a dot, not a comma, so an input such as 3,50 throws
                // after the litres text has already been updated.
                Valor1 = Float.parseFloat(editR$Lata.getText().toString());
                // Dividing the can price by 350 ml gives the price per litre: R$ 3.50 a can is
                // 3.50 / 350 * 1000 = 10 per litre, so 10.5 L costs R$ 105.00.
                Valor2 = (Valor1/350)*1000*litros;
                textQuanto.setText( " R$ " + String.format("%.2f", Valor2));

                // The bands compare cans per week, not litres: above 17, above 12, above
                // 7, above 2, and 2 or fewer.
                if (latasPorSemana > 17 )
                    textNivel.setText("Super Alcoólatra, procure médico urgente.");
                else if (latasPorSemana > 12)
                    textNivel.setText("Alcoólatra, não vive sem cerveja.");
                else if (latasPorSemana > 7)
                    textNivel.setText("Quase Alcoólatra, procure se controlar.");
                else if (latasPorSemana > 2)
                    textNivel.setText("Moderado, sabe beber.");
                else
                    textNivel.setText("Casual, não precisa desse aplicativo.");
                // Reveals the result rows once every value is filled in.
                LLNivel.setVisibility(View.VISIBLE);
                LLTempo.setVisibility(View.VISIBLE);
                LLQuanto.setVisibility(View.VISIBLE);
                LLJaBebeu.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    // When either field fails to parse, the result rows keep their previous
                    // visibility, but textDias already holds the new total.
                    Toast.makeText(JaBebeuActivity.this, "erro", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // DatePickerDialog expects a 0-based month while mes_x is 1-based, hence the - 1; the
        // picker starts on whatever date the fields hold when it is built.
        if (id == DIALOG_ID)
            return new DatePickerDialog (this, dpickerListner, ano_x, mes_x - 1, dia_x);
        return  null;
    }

    /**
     * Stores the picked date in the *_x fields with the month made 1-based and shows it in TxData;
     * the next calculate click measures from it.
     */
    private DatePickerDialog.OnDateSetListener dpickerListner = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ano_x = year;
            mes_x = monthOfYear + 1;
            dia_x = dayOfMonth;
            TextView Resultado = (TextView) findViewById(R.id.TxData);
            Resultado.setText(dia_x +" / " + mes_x +" / " + ano_x);
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ja_bebeu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reused by each dialog case below to inflate that dialog's body layout.
        LayoutInflater li;
        View view;

        switch (item.getItemId()) {
            case R.id.item_menu:
                // These cases start the chosen screen's activity on top of this one.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.item_calculo:
                startActivity(new Intent(this, CalculoActivity.class));
                break;
            case R.id.item_diario:
                startActivity(new Intent(this, DiarioActivity.class));
                break;
            case R.id.item_festa:
                startActivity(new Intent(this, FestaActivity.class));
                break;
            // Every dialog case follows one pattern: inflate a body layout with no parent, wrap it
            // in a cancelable AlertDialog, let Cancel do nothing, and let Ok open a web page
            // through an ACTION_VIEW intent.
            case R.id.item_livro:
                li = getLayoutInflater();
                view = li.inflate(R.layout.livro_main, null);
                AlertDialog.Builder alerta1 = new AlertDialog.Builder(this);
                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view);
                alerta1.setCancelable(true);
                // The handler is empty because an AlertDialog closes itself when any of its
                // buttons is pressed.
                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        // Goes to whichever installed app handles viewing this address;
                        // startActivity throws ActivityNotFoundException if none can.
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog1 = alerta1.create();
                alertDialog1.show();
                break;
            // Same dialog pattern as above, with the produzir_main body.
            case R.id.item_produzir:
                li = getLayoutInflater();
                view = li.inflate(R.layout.produzir_main, null);
                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                alerta.setCancelable(true);
                alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
                break;
            // Same dialog pattern, with the promocao_main body.
            case R.id.item_promocao:
                li = getLayoutInflater();
                view = li.inflate(R.layout.promocao_main, null);
                AlertDialog.Builder alerta2 = new AlertDialog.Builder(this);
                alerta2.setTitle("Promoção");
                alerta2.setIcon(R.mipmap.ic_alerta);
                alerta2.setView(view);
                alerta2.setCancelable(true);
                alerta2.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("http://www.buscape.com.br/proc_unico?id=502&ordem=prec");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog2 = alerta2.create();
                alertDialog2.show();
                break;
            // Same dialog pattern, with the notacervejas_main body.
            case R.id.item_notacerveja:
                li = getLayoutInflater();
                view = li.inflate(R.layout.notacervejas_main, null);
                AlertDialog.Builder alerta4 = new AlertDialog.Builder(this);
                alerta4.setTitle("Nota Cerveja");
                alerta4.setIcon(R.mipmap.ic_alerta);
                alerta4.setView(view);
                alerta4.setCancelable(true);
                alerta4.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("http://www.brejas.com.br/cerveja");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog4 = alerta4.create();
                alertDialog4.show();
                break;
            // Same dialog pattern, with the baresproximo_main body.
            case R.id.item_bares:
                li = getLayoutInflater();
                view = li.inflate(R.layout.baresproximo_main, null);
                AlertDialog.Builder alerta5 = new AlertDialog.Builder(this);
                alerta5.setTitle("Bares próximos");
                alerta5.setIcon(R.mipmap.ic_alerta);
                alerta5.setView(view);
                alerta5.setCancelable(true);
                alerta5.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("https://www.google.com.br/maps/search/bar");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog5 = alerta5.create();
                alertDialog5.show();
                break;
            // Same dialog pattern, with the notabares_main body.
            case R.id.item_notabares:
                li = getLayoutInflater();
                view = li.inflate(R.layout.notabares_main, null);
                AlertDialog.Builder alerta3 = new AlertDialog.Builder(this);
                alerta3.setTitle("Nota bares");
                alerta3.setIcon(R.mipmap.ic_alerta);
                alerta3.setView(view);
                alerta3.setCancelable(true);
                alerta3.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
                alerta3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("http://www.brejas.com.br/bar");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog3 = alerta3.create();
                alertDialog3.show();
                break;
            // Opens another screen, like the first four cases.
            case R.id.item_bafometro:
                startActivity(new Intent(this, BafometroActivity.class));
                break;
            // Items not listed are left to the superclass call below.
            default:
                break;
        }

        // Every case falls through to here, so the method returns the superclass's answer even for
        // items handled above.
        return super.onOptionsItemSelected(item);
    }

}
