/*
 * Estimates blood alcohol from weight, number of doses and elapsed minutes, and shows the level in
 * g/L, the hours until it reaches zero, an effects text and a driving-penalty text. onCreate loads
 * a banner ad, binds the views and registers three click listeners: a dose-info dialog and two
 * calculate buttons. The two calculate handlers read the same three EditTexts and overwrite the
 * same four TextViews. They differ only in the weight factor (0.85 or 0.72) and the label, so the
 * screen shows whichever button was pressed last. The options menu starts other activities or
 * shows info dialogs.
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
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Keeps no state besides view references; every result lives only in the TextViews until the next
 * press overwrites it.
 */
public class BafometroActivity extends ActionBarActivity{

    /**
     * The input fields are read as text on each calculation and never cached, so edits take effect
     * on the next press without any extra listener.
     */
    EditText      ETPeso, ETDoses, ETMinuto;
    /**
     * Output views. TVDirecao is bound to the TVDirigir id.
     */
    TextView      TVTempo, TVTaxa, TVDirecao, TVSituacao;
    ScrollView    SVBafometro;
    Button        BtCalcularBf, BtHomem, BtDuvida;
    ImageButton   IBDose;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before the findViewById calls below, otherwise they return null
        // and the first listener registration throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bafometro_main);

        // If bafometro_main lacks the adView id, findViewById returns null and loadAd throws a
        // NullPointerException before any listener is set.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Achando componentes no layout
        ETDoses       = (EditText) findViewById(R.id.ETDoses);
        ETMinuto      = (EditText) findViewById(R.id.ETMinuto);
        ETPeso        = (EditText) findViewById(R.id.ETPeso);
        TVTempo       = (TextView) findViewById(R.id.TVTempo);
        TVTaxa        = (TextView) findViewById(R.id.TVTaxa);
        TVDirecao     = (TextView) findViewById(R.id.TVDirigir);
        TVSituacao    = (TextView) findViewById(R.id.TVSituacao);
        IBDose        = (ImageButton) findViewById(R.id.IBDose);
        BtCalcularBf  = (Button) findViewById(R.id.BtCalcularBf);
        BtHomem       = (Button) findViewById(R.id.BtHomem);
        SVBafometro   = (ScrollView) findViewById(R.id.SVBafometro);


        // The dialog is built fresh on each click from the alert layout, so nothing is kept
        // between clicks.
        IBDose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LayoutInflater li = getLayoutInflater();
                // Inflating with a null parent means the root layout parameters of alert are not
                // applied; the dialog sizes the view itself.
                View view1 = li.inflate(R.layout.alert, null);

                AlertDialog.Builder alerta = new AlertDialog.Builder(BafometroActivity.this);
                alerta.setTitle("Uma dose é igual");
                alerta.setIcon(R.mipmap.ic_duvida);
                alerta.setView(view1);
                // Not cancelable, so back press and outside taps do nothing and the ok button is
                // the only way out; its empty handler is enough because AlertDialog dismisses
                // itself after a button click.
                alerta.setCancelable(false);
                alerta.setPositiveButton("ok", new DialogInterface.OnClickListener() {

                    public void onClick (DialogInterface dialog, int which) {
                    }
                });
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
            }
        });

        // Calculation with weight factor 0.85 and the "para Homem" label.
        BtHomem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is registered only on BtHomem, so the clicked view's id is that
                // button's id and this case is the one taken.
                switch (v.getId()) {
                    case R.id.BtHomem:

                        try {
                            // Made visible before parsing so that the results area also appears
                            // when the catch block fills it with "erro".
                            SVBafometro.setVisibility(View.VISIBLE);
                            // Each field must hold a plain number with a dot as the decimal
                            // separator. Empty text or a comma ("70,5") makes parseFloat throw
                            // NumberFormatException, and the catch writes "erro" in every view.
                            float peso = Float.parseFloat(ETPeso.getText().toString());
                            float doses = Float.parseFloat(ETDoses.getText().toString());
                            float minutos = Float.parseFloat(ETMinuto.getText().toString());

                            // Example with 70 kg, 2 doses and 60 min: 2*350*0.05*1.055 = 36.925,
                            // and 36.925/(70*0.85 = 59.5) = 0.6206. Subtracting 60/60*0.15 = 0.15
                            // gives 0.4706 g/L. The 0.85 promotes the math to double, so weight 0
                            // gives Infinity (NaN with 0 doses), not an exception. Once enough
                            // minutes have passed the alcohol is gone, so the result stops at 0.
                            double taxa = Math.max(0, (((doses*350)*0.05)*1.055)/((peso*0.85))-((minutos / 60)*0.15));
                            // String.format uses the device's default locale, so the shown decimal
                            // separator can be a comma even though the inputs must use a dot.
                            TVTaxa.setText(String.format("%.2f", taxa) + " g/L para Homem");
                            double eliminacaoPorHora = 0.15;
                            // At 0.15 g/L per hour, 0.4706 / 0.15 = 3.14 hours.
                            double horas = taxa / eliminacaoPorHora;
                            // Uses the same 0.15 rate that the level formula subtracts per hour,
                            // so at 0 g/L this reads 0.00 hours.
                            TVTempo.setText(String.format("%.2f", horas) + " Horas para zerar alcool.");
                            // Scaling by 100 makes the thresholds below hundredths of g/L: 0.4706
                            // becomes 47.06, which is above 31 but not above 51, so the vigilance
                            // text is shown.
                            double taxaCentesimos = taxa * 100;

                            // Tests run from the highest threshold down and the first true one
                            // wins, so each band is (lower, upper]: exactly 51 fails "> 51" and
                            // lands in the "> 31" band. Infinity from weight 0 lands here in the
                            // top band, while NaN fails every test and reaches the final else.
                            if (taxaCentesimos > 500) {
                                TVSituacao.setText("Corre para o pronto socorro, pois pode morrer por insuficiência respiratória.");
                            } else if (taxaCentesimos > 210) {
                                TVSituacao.setText("Chama a ambulância que esta entrando em coma alcoólico.");
                            } else if (taxaCentesimos > 151) {
                                TVSituacao.setText("Embriagado, já não esta sentindo e vendo mais nada.");
                            } else if (taxaCentesimos > 81) {
                                TVSituacao.setText("Dificuldades de controlar automóveis; incapacidade de concentração e músculos já não obedecem direito.");
                            } else if (taxaCentesimos > 51) {
                                TVSituacao.setText("Reflexos retardados, dificuldades de adaptação da visão a diferenças de luminosidade; superestimação das possibilidades e minimização de riscos; e tendência à agressividade.");
                            } else if (taxaCentesimos > 31) {
                                TVSituacao.setText("O grau de vigilância diminui, assim como o campo visual. O controle cerebral relaxa, dando a sensação de calma e satisfação.");
                            } else if (taxaCentesimos > 20) {
                                TVSituacao.setText("As funções mentais começam a ficar comprometidas. A percepção da distância e da velocidade são prejudicadas.");
                            } else {
                                TVSituacao.setText("Tudo ok, não bebeu quase nada.");
                            }

                            // This check is separate from the bands. Only values above 300 (3.00
                            // g/L) get the detention text; all others, zero included, get the fine
                            // text.
                            if (taxaCentesimos > 300) {
                                TVDirecao.setText(" Pena é detenção de seis meses a três anos, multa de R$ 1915,40, suspensão do direito de dirigir e terá o veículo retido.");
                            } else {
                                TVDirecao.setText("Multa de R$ 1915,40, suspensão do direito de dirigir e terá o veículo retido.");
                            }
                        } catch (Exception e) {
                            // Any exception in the block ends here, and every result view shows
                            // the error.
                            TVTaxa.setText("erro");
                            TVTempo.setText("erro");
                            TVDirecao.setText("erro");
                            TVSituacao.setText("erro");
                        }
                }
            }
        });


         // Same steps as the handler above, with weight factor 0.72 and the "para Mulher" label.
         BtCalcularBf.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Registered only on BtCalcularBf, so this case matches the clicked view.
                    switch (v.getId()) {
                        case R.id.BtCalcularBf:

                            try {
                                // Shown before parsing for the same reason as in the other
                                // handler: error text must be visible too.
                                SVBafometro.setVisibility(View.VISIBLE);
                                float peso = Float.parseFloat(ETPeso.getText().toString());
                                float doses = Float.parseFloat(ETDoses.getText().toString());
                                float minutos = Float.parseFloat(ETMinuto.getText().toString());

                                // Example with 70 kg, 2 doses and 60 min: 36.925 / (70*0.72 =
                                // 50.4) = 0.7326, minus 0.15 gives 0.5826 g/L. The smaller factor
                                // gives a higher level than the 0.85 handler for the same inputs.
                                double taxa = Math.max(0, (((doses*350)*0.05)*1.055)/((peso*0.72))-((minutos / 60)*0.15));
                                TVTaxa.setText(String.format("%.2f", taxa) + " g/L para Mulher");
                                double eliminacaoPorHora = 0.15;
                                // Continuing the example, 0.5826 / 0.15 = 3.88 hours.
                                double horas = taxa / eliminacaoPorHora;
                                TVTempo.setText(String.format("%.2f", horas) + " Horas para zerar alcool.");
                                // 0.5826 becomes 58.26, which is above 51 but not above 81, so the
                                // reflexes text is chosen below.
                                double taxaCentesimos = taxa * 100;

                                // Same thresholds and order as the other handler; the two chains
                                // must be changed together to keep both results consistent.
                                if (taxaCentesimos > 500) {
                                    TVSituacao.setText("Corre para o pronto socorro, pois pode morrer por insuficiência respiratória.");
                                } else if (taxaCentesimos > 210) {
                                    TVSituacao.setText("Chama a ambulância que esta entrando em coma alcoólico.");
                                } else if (taxaCentesimos > 151) {
                                    TVSituacao.setText("Embriagado, já não esta sentindo e vendo mais nada.");
                                } else if (taxaCentesimos > 81) {
                                    TVSituacao.setText("Dificuldades de controlar automóveis; incapacidade de concentração e músculos já não obedecem direito.");
                                } else if (taxaCentesimos > 51) {
                                    TVSituacao.setText("Reflexos retardados, dificuldades de adaptação da visão a diferenças de luminosidade; superestimação das possibilidades e minimização de riscos; e tendência à agressividade.");
                                } else if (taxaCentesimos > 31) {
                                    TVSituacao.setText("O grau de vigilância diminui, assim como o campo visual. O controle cerebral relaxa, dando a sensação de calma e satisfação.");
                                } else if (taxaCentesimos > 20) {
                                    TVSituacao.setText("As funções mentais começam a ficar comprometidas. A percepção da distância e da velocidade são prejudicadas.");
                                } else {
                                    TVSituacao.setText("Tudo ok, não bebeu quase nada.");
                                }

                                // Same 300 cut-off as the other handler, independent of the
                                // effects bands above.
                                if (taxaCentesimos > 300) {
                                    TVDirecao.setText(" Pena é detenção de seis meses a três anos, multa de R$ 1915,40, suspensão do direito de dirigir e terá o veículo retido.");
                                } else {
                                    TVDirecao.setText("Multa de R$ 1915,40, suspensão do direito de dirigir e terá o veículo retido.");
                                }
                            } catch (Exception e) {
                                // Empty or non-numeric input ends here, and every result view is
                                // overwritten so no value from an earlier run is left on screen.
                                TVTaxa.setText("erro");
                                TVTempo.setText("erro");
                                TVDirecao.setText("erro");
                                TVSituacao.setText("erro");
                            }
                    }
                }
            });
        }

    /**
     * Returning true lets the menu_bafometro items be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater().inflate(R.menu.menu_bafometro, menu);
        return true;
    }

    /**
     * Screen items start that screen's activity on top of this one. The other items show an info
     * dialog. Every path returns the superclass result.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        // Ids that match no case skip the switch and go straight to the superclass call.
        switch (item.getItemId()){

            // Five cases each start one activity with an explicit Intent and no extras; this
            // activity does not call finish here.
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
                startActivity(new Intent(this, FestaActivity.class));
                break;

            // Braces scope each dialog's locals so similar names can repeat in later cases. The
            // dialog is cancelable, so back press or an outside tap closes it like Cancelar, whose
            // empty handler only relies on the automatic dismiss.
            case R.id.item_livro:{
                LayoutInflater li1 = getLayoutInflater();
                View view1 = li1.inflate(R.layout.livro_main, null);

                AlertDialog.Builder alerta1 = new AlertDialog.Builder(this);
                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view1);
                alerta1.setCancelable(true);

                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                // Ok hands the address to whichever app handles ACTION_VIEW. If none is installed,
                // startActivity throws ActivityNotFoundException, which nothing here catches.
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog1 = alerta1.create();
                alertDialog1.show();
            }
                break;

            // Same dialog pattern as the case above, with the produzir_main layout and its own web
            // address for Ok.
            case R.id.item_produzir:{
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.produzir_main, null);

                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                alerta.setCancelable(true);

                alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
            }
                break;

                // Same pattern with the promocao_main layout; its address uses plain http rather
                // than https.
                case R.id.item_promocao: {
                    LayoutInflater li2 = getLayoutInflater();
                    View view2 = li2.inflate(R.layout.promocao_main, null);

                    AlertDialog.Builder alerta2 = new AlertDialog.Builder(this);
                    alerta2.setTitle("Promoção");
                    alerta2.setIcon(R.mipmap.ic_alerta);
                    alerta2.setView(view2);
                    alerta2.setCancelable(true);

                    alerta2.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alerta2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri webpage2 = Uri.parse("http://www.buscape.com.br/proc_unico?id=502&ordem=prec");
                            Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                            startActivity(webIntent2);
                        }
                    });
                    AlertDialog alertDialog2 = alerta2.create();
                    alertDialog2.show();
                }
                    break;

            // Same pattern with the notacervejas_main layout and its own address for Ok.
            case R.id.item_notacerveja: {
                LayoutInflater li4 = getLayoutInflater();
                View view4 = li4.inflate(R.layout.notacervejas_main, null);

                AlertDialog.Builder alerta4 = new AlertDialog.Builder(this);
                alerta4.setTitle("Nota Cerveja");
                alerta4.setIcon(R.mipmap.ic_alerta);
                alerta4.setView(view4);
                alerta4.setCancelable(true);

                alerta4.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alerta4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage4 = Uri.parse("http://www.brejas.com.br/cerveja");
                        Intent webIntent4 = new Intent(Intent.ACTION_VIEW, webpage4);
                        startActivity(webIntent4);
                    }
                });
                AlertDialog alertDialog4 = alerta4.create();
                alertDialog4.show();
            }
                break;

                // Same pattern with the baresproximo_main layout; Ok sends a map search address to
                // whatever app claims it.
                case R.id.item_bares: {
                    LayoutInflater li5 = getLayoutInflater();
                    View view5 = li5.inflate(R.layout.baresproximo_main, null);

                    AlertDialog.Builder alerta5 = new AlertDialog.Builder(this);
                    alerta5.setTitle("Bares próximos");
                    alerta5.setIcon(R.mipmap.ic_alerta);
                    alerta5.setView(view5);
                    alerta5.setCancelable(true);

                    alerta5.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alerta5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri webpage5 = Uri.parse("https://www.google.com.br/maps/search/bar");
                            Intent webIntent5 = new Intent(Intent.ACTION_VIEW, webpage5);
                            startActivity(webIntent5);
                        }
                    });
                    AlertDialog alertDialog5 = alerta5.create();
                    alertDialog5.show();
                }
                break;

                // Same pattern with the notabares_main layout.
                case R.id.item_notabares:{
                    LayoutInflater li3 = getLayoutInflater();
                    View view3 = li3.inflate(R.layout.notabares_main, null);

                    AlertDialog.Builder alerta3 = new AlertDialog.Builder(this);
                    alerta3.setTitle("Nota bares");
                    alerta3.setIcon(R.mipmap.ic_alerta);
                    alerta3.setView(view3);
                    alerta3.setCancelable(true);

                    alerta3.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alerta3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Uri webpage3 = Uri.parse("http://www.brejas.com.br/bar");
                            Intent webIntent3 = new Intent(Intent.ACTION_VIEW, webpage3);
                            startActivity(webIntent3);
                        }
                    });
                    AlertDialog alertDialog3 = alerta3.create();
                    alertDialog3.show();
                }
                // Every case breaks, so control always reaches the superclass call after the
                // switch.
                break;
        }return super.onOptionsItemSelected(item);
    }
}
