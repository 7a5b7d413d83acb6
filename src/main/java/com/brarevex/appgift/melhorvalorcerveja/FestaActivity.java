/*
 * Finds the party calculator's views once in onCreate. A single click listener then reads the
 * typed values, writes each formatted quantity and cost to a TextView and sums the three costs
 * into a total. Intermediate results are kept in float fields of the activity rather than locals,
 * so each click overwrites the previous values. The image button closes the screen. The options
 * menu either launches another activity or builds a dialog whose Ok button hands a web address to
 * whatever app can view it.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Party calculator screen. It estimates beer, soft drink and meat quantities and costs from the
 * counts and prices typed into the fields. The options menu opens the screens or link
 * dialogs.
 */
public class FestaActivity extends Activity {

    /**
     * Inputs read on every click of the calculate button; each one must parse as a float or the
     * calculation stops at that field.
     */
    EditText ETQtde, ETMl, ETValor, ETQtdeRefri, ETValorRefri, ETValorCarne;
    /**
     * Working values of the last calculation. qtde and qtde4 are reused as the head counts for the
     * meat estimate, and qtde6 is overwritten with its rounded display value before pricing.
     */
    float qtde, mls, qtde1, qtde2, qtde3, valor, valor2, qtde4, valor3, qtde6, valor4,
    qtde5, qtdec1, qtdec2, qtdec3, valorc1, valorc2, valort1;

    /**
     * Outputs written by the click handler; TVQtdeCerveja and TVQtdeRefri also serve as the source
     * of the rounded counts that the drink prices use.
     */
    TextView TVGastar, TVQtdeCerveja, TVQtdeRefri, TVQtdeCarne, TVValorRefri, TVValorCarne, TVValorTotal;
    ImageButton IBMenu;
    Button BTCalFesta;
    /**
     * The views must be looked up after setContentView, since findViewById searches the inflated
     * layout; both listeners depend on these fields being set first.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.festa_main);

        //banner
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // An empty builder requests an ad with no extra targeting; loadAd fetches it in the
        // background and fills the banner view.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        ETQtde = (EditText)findViewById(R.id.ETQtde);
        ETMl = (EditText)findViewById(R.id.ETMl);
        ETValor = (EditText)findViewById(R.id.ETValor);
        ETValorRefri = (EditText)findViewById(R.id.ETValorRefri);
        ETValorCarne = (EditText)findViewById(R.id.ETValorCarne);
        ETQtdeRefri = (EditText)findViewById(R.id.ETQtdeRefri);

        TVGastar = (TextView)findViewById(R.id.TVGastar);
        TVQtdeCerveja = (TextView)findViewById(R.id.TVQtdeCerveja);
        TVQtdeRefri = (TextView)findViewById(R.id.TVQtdeRefri);
        TVQtdeCarne  = (TextView)findViewById(R.id.TVQtdeCarne);
        TVValorRefri = (TextView)findViewById(R.id.TVValorRefri);
        TVValorCarne = (TextView)findViewById(R.id.TVValorCarne);
        TVValorTotal = (TextView)findViewById(R.id.TVValorTotal);


        BTCalFesta = (Button)findViewById(R.id.BTCalFesta);
        IBMenu = (ImageButton)findViewById(R.id.IBMenu);

        IBMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this activity returns to the screen that started it instead of launching
                // a new menu.
                finish();
            }
        });
        // Each result is computed and shown, and in two places read back from its TextView, so
        // these steps must keep this order. An empty or non-numeric field makes Float.parseFloat
        // throw NumberFormatException; the steps after it are skipped and the total shows "erro".
        BTCalFesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             try {
             // qtde must be read here because the meat estimate further down reuses it.
             qtde = Float.parseFloat(ETQtde.getText().toString());
             mls = Float.parseFloat(ETMl.getText().toString());
             // Beer units are 1400 per person divided by the unit size: 10 people with 350 ml give
             // 14000 / 350 = 40.
             qtde1 =  (qtde * 1400);
             qtde2 = (qtde1/mls);
                // %6.0f rounds to a whole number and left-pads it to six characters, so 40 appears
                // with four leading spaces.
                TVQtdeCerveja.setText(String.format("%6.0f", (qtde2)));

             valor = Float.parseFloat(ETValor.getText().toString());
             // Float.parseFloat trims the padding, so the cost uses the rounded count rather than
             // qtde2: 10 people at 300 ml give 46.67, shown and priced as 47, and a price of 3
             // gives 141.00.
             qtde3 = Float.parseFloat(TVQtdeCerveja.getText().toString());
             valor2 = (valor*qtde3);
                TVGastar.setText(String.format("%.2f", (valor2)));

             qtde4 = Float.parseFloat(ETQtdeRefri.getText().toString());
             // Soft drink is 800 per person over 1000, that is 0.8 each: 5 gives 4000 / 1000 = 4.
             qtde5 = (qtde4*800);
             qtde6 = (qtde5/1000);
                TVQtdeRefri.setText(String.format("%6.0f", (qtde6)));

             valor3 = Float.parseFloat(ETValorRefri.getText().toString());
             // qtde6 is replaced by the rounded figure on screen so the cost matches the shown
             // quantity: 7 gives 5.6, displayed and priced as 6.
             qtde6 = Float.parseFloat(TVQtdeRefri.getText().toString());
             valor4 = (valor3*qtde6);
                TVValorRefri.setText(String.format("%.2f",(valor4)));

             // Meat is 300 per head over 1000 across both counts: 10 + 5 = 15 gives 4500 / 1000 =
             // 4.5, shown as 4.50.
             qtdec1 = (qtde + qtde4);
             qtdec2 = (qtdec1 * 300);
             qtdec3 = (qtdec2/1000);
                TVQtdeCarne.setText(String.format("%.2f", (qtdec3)));

             valorc1 = Float.parseFloat(ETValorCarne.getText().toString());
             // Unlike the two drink costs, this multiplies the unrounded qtdec3 directly instead
             // of reading the text back.
             valorc2 = (valorc1 * qtdec3);
                TVValorCarne.setText(String.format("%.2f",(valorc2)));

             // The total adds the three costs as computed, before any formatting.
             valort1 = (valor2 + valor4 +  valorc2);
                TVValorTotal.setText(String.format("%.2f", (valort1)));
             } catch (NumberFormatException e) {
                // Only the total reports the failure. Results set before the bad field keep their
                // new text, and later ones keep the previous click's values.
                TVValorTotal.setText("erro");
             }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_festa, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Every branch breaks out of the switch, so handled items also reach the superclass call and
     * return its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
                  // Most items start the chosen screen's activity; the party item starts a fresh
                  // copy of this screen. The rest open a dialog with a link.
                  switch (item.getItemId()) {
            case R.id.item_menu:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.item_calculo:
                startActivity(new Intent(this, CalculoActivity.class));
                break;
            case R.id.item_diario:
                startActivity(new Intent(this, DiarioActivity.class));
                break;
            case R.id.item_bebeu:
                startActivity(new Intent(this, JaBebeuActivity.class));
                break;
            case R.id.item_festa:
                // No extras are passed, so the new copy starts with its layout's default field
                // contents.
                startActivity(new Intent(this, FestaActivity.class));
                break;
            case R.id.item_bafometro:
                startActivity(new Intent(this, BafometroActivity.class));
                break;
            case R.id.item_produzir:
                // Each link item from here on builds the same kind of dialog: an inflated layout
                // as the body, a shared icon, Cancelar that only closes it and Ok that opens a web
                // address with ACTION_VIEW.
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.produzir_main, null);
                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                // Cancelable lets the back key dismiss the dialog without either button.
                alerta.setCancelable(true);


                // The empty handler still adds the button, and the dialog closes itself after the
                // click.
                alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        // Runs on the outer activity, so the viewing app opens on top of this
                        // screen.
                        Uri webpage2 = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                        startActivity(webIntent2);
                    }
                });
                // create builds the dialog and show displays it; a new builder is made on each
                // selection.
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
                break;

            // Same dialog pattern, with the promotion layout and a price search address.
            case R.id.item_promocao:
                LayoutInflater li2 = getLayoutInflater();
                View view2 = li2.inflate(R.layout.promocao_main, null);
                AlertDialog.Builder alerta2 = new AlertDialog.Builder(this);
                alerta2.setTitle("Promoção");
                alerta2.setIcon(R.mipmap.ic_alerta);
                alerta2.setView(view2);
                alerta2.setCancelable(true);


                alerta2.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        Uri webpage2 = Uri.parse("http://www.buscape.com.br/proc_unico?id=502&ordem=prec");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog2 = alerta2.create();
                alertDialog2.show();
                break;
            // Same dialog pattern, with the book layout and an encyclopedia article about beer.
            case R.id.item_livro:
                LayoutInflater li1 = getLayoutInflater();
                View view1 = li1.inflate(R.layout.livro_main, null);
                AlertDialog.Builder alerta1 = new AlertDialog.Builder(this);
                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view1);
                alerta1.setCancelable(true);


                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        Uri webpage1 = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                        Intent webIntent1 = new Intent(Intent.ACTION_VIEW, webpage1);
                        startActivity(webIntent1);
                    }
                });
                AlertDialog alertDialog1 = alerta1.create();
                alertDialog1.show();
                break;
            // Same dialog pattern, with the bar rating layout and a bar listing page.
            case R.id.item_notabares:
                LayoutInflater li3 = getLayoutInflater();
                View view3 = li3.inflate(R.layout.notabares_main, null);
                AlertDialog.Builder alerta3 = new AlertDialog.Builder(this);
                alerta3.setTitle("Nota bares");
                alerta3.setIcon(R.mipmap.ic_alerta);
                alerta3.setView(view3);
                alerta3.setCancelable(true);


                alerta3.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        Uri webpage3 = Uri.parse("http://www.brejas.com.br/bar");
                        Intent webIntent3 = new Intent(Intent.ACTION_VIEW, webpage3);
                        startActivity(webIntent3);
                    }
                });
                AlertDialog alertDialog3 = alerta3.create();
                alertDialog3.show();
                break;
            // Same dialog pattern, with the beer rating layout and a beer listing page.
            case R.id.item_notacerveja:
                LayoutInflater li4 = getLayoutInflater();
                View view4 = li4.inflate(R.layout.notacervejas_main, null);
                AlertDialog.Builder alerta4 = new AlertDialog.Builder(this);
                alerta4.setTitle("Nota Cerveja");
                alerta4.setIcon(R.mipmap.ic_alerta);
                alerta4.setView(view4);
                alerta4.setCancelable(true);


                alerta4.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        Uri webpage4 = Uri.parse("http://www.brejas.com.br/cerveja");
                        Intent webIntent4 = new Intent(Intent.ACTION_VIEW, webpage4);
                        startActivity(webIntent4);
                    }
                });
                AlertDialog alertDialog4 = alerta4.create();
                alertDialog4.show();
                break;
            // Same dialog pattern, with the nearby bars layout and a map search for bars.
            case R.id.item_bares:
                LayoutInflater li5 = getLayoutInflater();
                View view5 = li5.inflate(R.layout.baresproximo_main, null);
                AlertDialog.Builder alerta5 = new AlertDialog.Builder(this);
                alerta5.setTitle("Bares próximos");
                alerta5.setIcon(R.mipmap.ic_alerta);
                alerta5.setView(view5);
                alerta5.setCancelable(true);


                alerta5.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                    }
                });
                alerta5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int seletor) {
                        Uri webpage5 = Uri.parse("https://www.google.com.br/maps/search/bar");
                        Intent webIntent5 = new Intent(Intent.ACTION_VIEW, webpage5);
                        startActivity(webIntent5);
                    }
                });
                AlertDialog alertDialog5 = alerta5.create();
                alertDialog5.show();
                break;

                    // Unknown ids do nothing here and are left to the superclass.
                    default:
                        break;

        }
        // Reached for every item, whether or not a case above handled it.
        return super.onOptionsItemSelected(item);
    }


}
