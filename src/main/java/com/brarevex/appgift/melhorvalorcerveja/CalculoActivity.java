/*
 * Compares the cost of two beers from a volume in millilitres and a price for each. Each entry is
 * converted to a price per liter, and when the two differ the cheaper one is named along with how
 * much more the other costs, as a percentage. onCreate loads a banner ad and looks up every view
 * into fields, which the button's click listener later reads, so it must run before any click. The
 * options menu either starts another screen or builds a dialog from a layout, and the dialog's Ok
 * button opens a web page through an ACTION_VIEW intent.
 */
package com.brarevex.appgift.melhorvalorcerveja;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * This screen compares two beers, A and B, by price per liter and shows which one is cheaper and
 * by what percentage. Its menu opens the other screens or dialogs with outside pages.
 */
public class CalculoActivity extends ActionBarActivity {

    /**
     * Input fields for the volume and price of each beer, filled in onCreate and read on every
     * click.
     */
    EditText editMLA;
    EditText editMLB;
    EditText editR$A;
    EditText editR$B;
    /**
     * Output labels that the calculation writes into.
     */
    TextView textDiferenca;
    TextView textLitroA;
    TextView textLitroB;
    TextView textMelhor;
    Button BtCalcular;
    /**
     * Row containers that the calculation shows or hides to reveal only the results that apply.
     */
    LinearLayout LLA;
    LinearLayout LLB;
    LinearLayout LLDif;
    LinearLayout LLMelhor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before the findViewById calls below, or they find no views
        // and return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calculo_main);

        //Propaganda
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no targeting; loadAd returns at once and fills the banner later.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Inserindo dados
        editMLA = (EditText)findViewById(R.id.editMLA);
        // Each cast assumes the layout declares that id with that widget type; any other type
        // throws ClassCastException when the screen opens.
        editMLB = (EditText)findViewById(R.id.editMLB);
        editR$A = (EditText)findViewById(R.id.editR$A);
        editR$B = (EditText)findViewById(R.id.editR$B);

        textDiferenca = (TextView)findViewById(R.id.textDiferenca);
        textLitroA = (TextView)findViewById(R.id.textLitroA);
        textLitroB = (TextView)findViewById(R.id.textLitroB);
        textMelhor = (TextView)findViewById(R.id.textMelhor);

        BtCalcular = (Button)findViewById(R.id.BtCalcular);

        LLDif = (LinearLayout)findViewById(R.id.LLDif);
        LLA = (LinearLayout)findViewById(R.id.LLA);
        LLB = (LinearLayout)findViewById(R.id.LLB);
        LLMelhor = (LinearLayout)findViewById(R.id.LLMelhor);

        // The switch below has only the one case, since this listener is only attached to
        // BtCalcular.
        BtCalcular.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                switch (v.getId()) {

                    case R.id.BtCalcular:
                        // Each click starts with only the liter prices shown; a winner below
                        // shows its rows again, so no earlier winner or percentage is left over.
                        LLDif.setVisibility(View.GONE);
                        LLA.setVisibility(View.VISIBLE);
                        LLB.setVisibility(View.VISIBLE);
                        LLMelhor.setVisibility(View.GONE);
                        try {
                            //A
                            float mlA = Float.parseFloat(editMLA.getText().toString());
                            float precoA = Float.parseFloat(editR$A.getText().toString());
                            // Price divided by millilitres gives the price per ml, and times 1000
                            // gives price per liter: 350 ml at 2.80 gives 2.80 / 350 * 1000 =
                            // 8.00.
                            float litroA = precoA / mlA * 1000;
                            // String.format uses the default locale, so the two decimals may show
                            // with a comma separator.
                            textLitroA.setText(String.format("%.2f",litroA));

                            //B
                            float mlB = Float.parseFloat(editMLB.getText().toString());
                            float precoB = Float.parseFloat(editR$B.getText().toString());
                            // Float division does not throw, so a zero volume yields Infinity or
                            // NaN here instead of reaching the catch. Every comparison with NaN is
                            // false, so like equal prices neither branch below runs.
                            float litroB = precoB / mlB * 1000;
                            textLitroB.setText(String.format("%.2f",litroB));

                            //Melhor
                            if (litroA < litroB) {
                                textMelhor.setText("A");
                                // The percentage is measured against the cheaper price per liter:
                                // A at 8.00 and B at 10.00 give (10 / 8 - 1) * 100 = 25.00, so B
                                // costs 25% more.
                                float diferenca = ((litroB / litroA) - 1) * 100;
                                textDiferenca.setText(String.format("%.2f",diferenca));

                                //Colocar os layouts visíveis
                                LLDif.setVisibility(View.VISIBLE);
                                LLMelhor.setVisibility(View.VISIBLE);

                            } else if (litroA > litroB) {
                                textMelhor.setText("B");
                                // Mirrors the A branch with the ratio inverted: A at 12.00 and B
                                // at 10.00 give (12 / 10 - 1) * 100 = 20.00.
                                float diferenca = ((litroA / litroB) - 1) * 100;
                                textDiferenca.setText(String.format("%.2f",diferenca));

                                //Colocar os layouts visíveis
                                LLDif.setVisibility(View.VISIBLE);
                                LLMelhor.setVisibility(View.VISIBLE);

                            }


                        } catch (Exception e) {
                            // Both liter prices show the error.
                            textLitroA.setText("erro");
                            textLitroB.setText("erro");

                        }
                        break;
                }
            }
        });

    }

    //Para o menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_calculo, menu);
        // Returning true makes the inflated menu appear.
        return true;

    }

    //Para o menu abrir as atividades, operações e resultados
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch(item.getItemId()){
            // These items start the chosen screen's activity, which binds its own views.
            case R.id.item_menu: startActivity(new Intent(this, MainActivity.class)); break;
            case R.id.item_diario: startActivity(new Intent(this, DiarioActivity.class)); break;
            case R.id.item_bebeu: startActivity(new Intent(this, JaBebeuActivity.class)); break;
            case R.id.item_festa: startActivity(new Intent(this, FestaActivity.class)); break;
            case R.id.item_bafometro: startActivity(new Intent(this, BafometroActivity.class)); break;
            case R.id.item_livro:
                //Texto no alertDialog
                LayoutInflater li1 = getLayoutInflater();
                // Inflating with a null root ignores the layout's root layout_* attributes, and
                // the view is then handed to the dialog as its content.
                View view1 = li1.inflate(R.layout.livro_main, null);

                AlertDialog.Builder alerta1 = new AlertDialog.Builder(this);
                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view1);
                alerta1.setCancelable(true);
                // Any dialog button closes the dialog on its own, so this empty listener only adds
                // the Cancel button.
                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // If no installed app can handle the ACTION_VIEW intent, startActivity
                        // throws ActivityNotFoundException.
                        Uri webpage = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog1 = alerta1.create();
                alertDialog1.show();
                break;


            case R.id.item_produzir:
                //Texto no alertDialog
                LayoutInflater li = getLayoutInflater();
                // Same dialog pattern as the case above, with a different layout, title and page
                // opened by Ok.
                View view = li.inflate(R.layout.produzir_main, null);

                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                alerta.setCancelable(true);
                alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri webpage2 = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
                break;

            case R.id.item_promocao:
                //Texto no alertDialog
                LayoutInflater li2 = getLayoutInflater();
                // Again the same dialog pattern, differing only in layout, title and target page.
                View view2 = li2.inflate(R.layout.promocao_main, null);

                AlertDialog.Builder alerta2 = new AlertDialog.Builder(this);
                alerta2.setTitle("Promoção");
                alerta2.setIcon(R.mipmap.ic_alerta);
                alerta2.setView(view2);
                alerta2.setCancelable(true);
                alerta2.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri webpage2 = Uri.parse("http://www.buscape.com.br/proc_unico?id=502&ordem=prec");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog2 = alerta2.create();
                alertDialog2.show();
                break;

            case R.id.item_notacerveja:
                //Texto no alertDialog
                LayoutInflater li4 = getLayoutInflater();
                // Same dialog pattern; only the inflated layout, title and page differ.
                View view4 = li4.inflate(R.layout.notacervejas_main, null);

                AlertDialog.Builder alerta4 = new AlertDialog.Builder(this);
                alerta4.setTitle("Nota Cerveja");
                alerta4.setIcon(R.mipmap.ic_alerta);
                alerta4.setView(view4);
                alerta4.setCancelable(true);
                alerta4.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri webpage4 = Uri.parse("http://www.brejas.com.br/cerveja");
                        Intent webIntent4 = new Intent(Intent.ACTION_VIEW, webpage4);
                        startActivity(webIntent4);
                    }
                });
                AlertDialog alertDialog4 = alerta4.create();
                alertDialog4.show();
                break;

            case R.id.item_bares:
                //Texto no alertDialog
                LayoutInflater li5 = getLayoutInflater();
                // Same dialog pattern; Ok opens a map search page instead of an article.
                View view5 = li5.inflate(R.layout.baresproximo_main, null);

                AlertDialog.Builder alerta5 = new AlertDialog.Builder(this);
                alerta5.setTitle("Bares próximos");
                alerta5.setIcon(R.mipmap.ic_alerta);
                alerta5.setView(view5);
                alerta5.setCancelable(true);
                alerta5.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri webpage5 = Uri.parse("https://www.google.com.br/maps/search/bar");
                        Intent webIntent5 = new Intent(Intent.ACTION_VIEW, webpage5);
                        startActivity(webIntent5);
                    }
                });
                AlertDialog alertDialog5 = alerta5.create();
                alertDialog5.show();
                break;

            case R.id.item_notabares:
                //Texto no alertDialog
                LayoutInflater li3 = getLayoutInflater();
                // Same dialog pattern as the cases before it, with its own layout, title and page.
                View view3 = li3.inflate(R.layout.notabares_main, null);

                AlertDialog.Builder alerta3 = new AlertDialog.Builder(this);
                alerta3.setTitle("Nota bares");
                alerta3.setIcon(R.mipmap.ic_alerta);
                alerta3.setView(view3);
                alerta3.setCancelable(true);
                alerta3.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                alerta3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Uri webpage3 = Uri.parse("http://www.brejas.com.br/bar");
                        Intent webIntent3 = new Intent(Intent.ACTION_VIEW, webpage3);
                        startActivity(webIntent3);
                    }
                });
                AlertDialog alertDialog3 = alerta3.create();
                alertDialog3.show();
                break;
        }



        // Every case breaks out of the switch instead of returning, so the result always comes
        // from the superclass, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

}
