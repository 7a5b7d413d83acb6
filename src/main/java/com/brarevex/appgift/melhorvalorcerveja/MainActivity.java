/*
 * Runs the app's main screen: onCreate inflates activity_main, requests a banner ad, prepares an
 * interstitial ad and attaches a popup menu to the BtWeb button. The popup and the action-bar menu
 * both inflate menu_main and route its items through two matching switches. Three items start
 * another activity through the irpara methods, and six open an AlertDialog with an inflated layout
 * whose Ok button fires an ACTION_VIEW intent for a fixed web address. The interstitial is created
 * in launchInter, requested in loadInterstitial and shown by its listener as soon as it loads, so
 * launchInter must run before the other two. The Carregar methods swap the activity's content view
 * for another layout and rebind that layout's button so that it reloads the same layout.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Extends the support library's ActionBarActivity, which provides the action bar that
 * onCreateOptionsMenu fills with menu_main and whose item clicks reach onOptionsItemSelected.
 */
public class MainActivity extends ActionBarActivity  {
    /**
     * The image button fields stay null until findViewById fills them: BtWeb in onCreate, and
     * BtBafometro, BtBebeu, BtCompra, BtDiario and BtFesta in the Carregar method that loads their
     * layout.
     */
    ImageButton BtBafometro;
    ImageButton BtBebeu;
    Button BtCerveja;
    ImageButton BtCompra;
    ImageButton BtDiario;
    ImageButton BtFesta;
    ImageButton BtLivro;
    ImageButton BtProduzir;
    ImageButton BtWeb;


    LinearLayout LLMenu;

    /**
     * Builds activity_main. The banner request and the BtWeb popup are wired here, and launchInter
     * prepares the interstitial that loadInterstitial requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        // setContentView must come before the findViewById calls below, because they search only
        // the current view hierarchy and return null while no layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The banner view comes from activity_main, and its request adds no test devices, unlike
        // the interstitial request built in loadInterstitial.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only creates the interstitial and attaches its listener; no interstitial request is sent
        // until loadInterstitial is called.
        launchInter();

    //Clicks do menu Up TopOverflow
        BtWeb=(ImageButton)findViewById(R.id.BtWeb);
        // Each click builds a new PopupMenu anchored to the clicked button, so no menu state
        // carries over from one click to the next.
        BtWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu=new PopupMenu(MainActivity.this.getApplicationContext(),v);
                // The same menu_main is inflated in onCreateOptionsMenu, so every item id handled
                // here also reaches onOptionsItemSelected. An item added to menu_main needs a case
                // in both switches to behave the same from both menus.
                popupMenu.inflate(R.menu.menu_main);
                popupMenu.show();
                // The listener is attached after show() and still catches every pick, because the
                // user can only choose an item after this onClick returns on the UI thread.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            case R.id.item_calculo:
                                // The screen items start their activity, as the main screen's
                                // buttons do, so the chosen screen works and Back returns here.
                                irparacalculoAtividade(v);
                                break;
                            case R.id.item_diario:
                                irparadiarioAtividade(v);
                                break;
                            case R.id.item_bebeu:
                                irparajabebeuAtividade(v);
                                break;
                            case R.id.item_livro:
                                LayoutInflater li1=getLayoutInflater();
                                // Inflating with a null root drops the layout_* attributes of the
                                // layout's root view; the dialog gives the view its parent once
                                // setView attaches it.
                                View view1=li1.inflate(R.layout.livro_main,null);
                                // The builder takes the activity rather than the application
                                // context, because a dialog window needs an activity's window
                                // token to be shown.
                                AlertDialog.Builder alerta1=new AlertDialog.Builder(MainActivity.this);
                                alerta1.setTitle("A Cerveja");
                                alerta1.setIcon(R.mipmap.ic_alerta);
                                alerta1.setView(view1);
                                // With setCancelable(true), Back dismisses the dialog without
                                // running either button listener.
                                alerta1.setCancelable(true);
                                // AlertDialog dismisses itself after any button press, so this
                                // empty listener only closes the dialog.
                                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri webpage = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                                        // ACTION_VIEW hands the address to whichever installed app
                                        // handles it, usually a browser. If no app can,
                                        // startActivity throws ActivityNotFoundException.
                                        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                                        startActivity(webIntent);
                                    }
                                });
                                AlertDialog alertDialog1=alerta1.create();
                                alertDialog1.show();
                                break;
                            case R.id.item_produzir:
                                LayoutInflater li= getLayoutInflater();
                                // Same dialog pattern as item_livro, built on the produzir_main
                                // layout; Ok opens a YouTube video.
                                View view = li.inflate(R.layout.produzir_main,null);
                                AlertDialog.Builder alerta = new AlertDialog.Builder(MainActivity.this);
                                alerta.setTitle("Produzir");
                                alerta.setIcon(R.mipmap.ic_alerta);
                                alerta.setView(view);
                                alerta.setCancelable(true);
                                alerta.setNegativeButton("Cancelar",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri webpage2 = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                                        startActivity(webIntent2);

                                    }
                                });
                                AlertDialog alertDialog =alerta.create();
                                alertDialog.show();
                                break;
                            case R.id.item_promocao:
                                LayoutInflater li2=getLayoutInflater();
                                // Same pattern with the promocao_main layout; Ok opens a fixed
                                // http address that carries query parameters.
                                View view2=li2.inflate(R.layout.promocao_main,null);
                                AlertDialog.Builder alerta2=new AlertDialog.Builder(MainActivity.this);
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
                                AlertDialog alertDialog2=alerta2.create();
                                alertDialog2.show();
                                break;
                            case R.id.item_notacerveja:
                                LayoutInflater li4=getLayoutInflater();
                                // Same pattern with the notacervejas_main layout; Ok opens a fixed
                                // http address.
                                View view4=li4.inflate(R.layout.notacervejas_main,null);
                                AlertDialog.Builder alerta4=new AlertDialog.Builder(MainActivity.this);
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
                                AlertDialog alertDialog4=alerta4.create();
                                alertDialog4.show();
                                break;
                            case R.id.item_bares:
                                LayoutInflater li5=getLayoutInflater();
                                // Same pattern with the baresproximo_main layout; Ok sends a
                                // Google Maps search address through ACTION_VIEW.
                                View view5=li5.inflate(R.layout.baresproximo_main,null);
                                AlertDialog.Builder alerta5=new AlertDialog.Builder(MainActivity.this);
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
                                AlertDialog alertDialog5=alerta5.create();
                                alertDialog5.show();
                                break;
                            case R.id.item_notabares:
                                LayoutInflater li3=getLayoutInflater();
                                // Same pattern with the notabares_main layout; Ok opens another
                                // fixed http address.
                                View view3=li3.inflate(R.layout.notabares_main,null);
                                AlertDialog.Builder alerta3=new AlertDialog.Builder(MainActivity.this);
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
                                AlertDialog alertDialog3=alerta3.create();
                                alertDialog3.show();
                                break;

                        }

                        // Returning false reports the click as not consumed. The chosen action has
                        // already run by this point, and an item id missing from the switch does
                        // nothing.
                        return false;
                    }
                });

                }
        });

    }

    /**
     * Read only by the interstitial's onAdClosed. When true, closing the ad finishes the activity.
     * It starts false.
     */
    boolean exitApp = false;
    /**
     * Null until launchInter runs. showAdInter and loadInterstitial both dereference it, so
     * launchInter must be called first, as onCreate does.
     */
    private InterstitialAd interstitialAd;

    private void launchInter() {
        // The ad object takes this activity as its context.
        interstitialAd = new InterstitialAd(this);
        // The ad unit id and the listener are both set here, before any loadAd call, so the first
        // load result reaches onAdLoaded or onAdFailedToLoad.
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/NNNNNNNNNN");

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it arrives, so it appears over whatever screen is active
                // when a loadInterstitial request completes.
                showAdInter();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: a network failure arrives as ERROR_CODE_NETWORK_ERROR, and the message
                // reads "onAdFailedToLoad (Network Error)". Nothing else happens on failure, so no
                // new request is sent.
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
            }

            @Override
            public void onAdClosed() {
                // Closing the ad ends the activity only when exitApp is true; otherwise the user
                // is back on the screen that was under the ad.
                if (exitApp) {
                    finish();
                }
            }
        });
    }

    private void showAdInter() {
        // Calls show() only after a load has completed. Otherwise the ad is skipped, and only a
        // debug log line is written.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("", "Interstitial ad was not ready to be show");
        }
    }

    public void loadInterstitial() {
        // Requests from the emulator and from the device with the given ID receive test ads
        // instead of live ones.
        AdRequest adrequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        // Each call starts a fresh load. A successful load triggers onAdLoaded, which displays the
        // ad at once.
        interstitialAd.loadAd(adrequest);
    }

    /**
     * Maps the four AdRequest error codes in the switch to readable text for the failure message.
     * Any other code matches no case and returns the initial value.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal Error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid Request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason = "No fill";
                break;
        }
        return errorReason;
    }

    /**
     * The View parameter is ignored, which is why onOptionsItemSelected can pass null while the
     * popup passes the clicked button.
     */
    public void irparacalculoAtividade(View view){
        // MainActivity is not finished when the new activity starts, so it stays on the back stack
        // and Back returns to it.
        Intent intencao = new Intent(this,CalculoActivity.class);
        startActivity(intencao);
    }
    /**
     * Same pattern as irparacalculoAtividade, opening JaBebeuActivity; the View argument is
     * likewise ignored.
     */
    public void irparajabebeuAtividade (View view){
        Intent intencao1 = new Intent(this,JaBebeuActivity.class);
        startActivity(intencao1);
    }
    /**
     * Opens BafometroActivity in the same way, with the View argument ignored.
     */
    public void irparabafometroAtividade (View view){
        Intent intencao2 = new Intent(this,BafometroActivity.class);
        startActivity(intencao2);
    }

    /**
     * Opens DiarioActivity the same way; the popup and the action bar both reach it through
     * item_diario.
     */
    public void irparadiarioAtividade (View view){
        Intent intencao4 = new Intent(this,DiarioActivity.class);
        startActivity(intencao4);
    }
    /**
     * Opens FestaActivity the same way, with the View argument ignored.
     */
    public void irparafestaAtividade (View view){
        Intent intencao5 = new Intent(this,FestaActivity.class);
        startActivity(intencao5);
    }

    /**
     * Replaces the whole content view with calculo_main instead of starting an activity, so the
     * main screen's views, including BtWeb and the banner, leave the screen, and Back then leaves
     * the activity rather than returning to activity_main. A BtCompra click calls this method
     * again, which inflates calculo_main anew and binds a new listener to the new button.
     */
    public void CarregarCalculo() {
        setContentView(R.layout.calculo_main);
        BtCompra=(ImageButton)findViewById(R.id.BtCompra);
        BtCompra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarCalculo();
            }
        });
    }
    /**
     * Same swap with jabebeu_main. BtBebeu must exist in that layout, or findViewById returns null
     * and the setOnClickListener call throws a NullPointerException.
     */
    public void CarregarJaBebeu() {
        setContentView(R.layout.jabebeu_main);
        BtBebeu=(ImageButton)findViewById(R.id.BtBebeu);
        BtBebeu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarJaBebeu();
            }
        });
    }
    /**
     * Same swap with bafometro_main; a BtBafometro click reloads that layout and binds its button
     * again.
     */
    public void CarregarBafometro() {
        setContentView(R.layout.bafometro_main);
        BtBafometro=(ImageButton)findViewById(R.id.BtBafometro);
        BtBafometro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarBafometro();
            }
        });
    }
    /**
     * Same swap with festa_main; a BtFesta click repeats the load and the binding.
     */
    public void CarregarFesta() {
        setContentView(R.layout.festa_main);
        BtFesta=(ImageButton)findViewById(R.id.BtFesta);
        BtFesta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarFesta();
            }
        });
    }
    /**
     * Same swap with diario_main. It only changes the layout inside this activity, while
     * irparadiarioAtividade starts a separate DiarioActivity.
     */
    public void CarregarDiario() {
        setContentView(R.layout.diario_main);
        BtDiario=(ImageButton)findViewById(R.id.BtDiario);
        BtDiario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarregarDiario();
            }
        });
    }

    /**
     * Called by the framework to build the action bar's menu; clicks on the items it adds come
     * back through onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main,menu);
        return true; //true para visualizar
    }

    /**
     * Handles the action-bar menu. Screen items start their activity, and the remaining items
     * open a dialog whose Ok leads to a web page, YouTube or Google Maps.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.item_calculo:
                // Passing null is accepted because the irpara methods ignore their View argument.
                irparacalculoAtividade(null);
                break;
            case R.id.item_diario:
                irparadiarioAtividade(null);
                break;
            case R.id.item_bebeu:
                irparajabebeuAtividade(null);
                break;
            case R.id.item_livro:
                LayoutInflater li1=getLayoutInflater();

                // The null root drops the layout's root layout_* attributes until setView gives
                // the view a parent inside the dialog.
                View view1=li1.inflate(R.layout.livro_main,null);
                // Here this is the activity itself, which gives the dialog the window token it
                // needs.
                AlertDialog.Builder alerta1=new AlertDialog.Builder(this);
                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view1);
                alerta1.setCancelable(true);
                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    // Ok opens the Wikipedia page through ACTION_VIEW, which throws
                    // ActivityNotFoundException if no app handles web addresses.
                    Uri webpage = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        startActivity(webIntent);
                    }
                });
                AlertDialog alertDialog1=alerta1.create();
                alertDialog1.show();
                break;
            // Mirrors the popup's item_produzir case; Ok opens the same YouTube video.
            case R.id.item_produzir:
                LayoutInflater li= getLayoutInflater();
                View view = li.inflate(R.layout.produzir_main,null);
                AlertDialog.Builder alerta = new AlertDialog.Builder(this);
                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                alerta.setCancelable(true);
                alerta.setNegativeButton("Cancelar",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri webpage2 = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW, webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog =alerta.create();
                alertDialog.show();
                break;
            // Mirrors the popup's item_promocao case with promocao_main and the same address.
            case R.id.item_promocao:
                LayoutInflater li2=getLayoutInflater();
                View view2=li2.inflate(R.layout.promocao_main,null);
                AlertDialog.Builder alerta2=new AlertDialog.Builder(this);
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
                AlertDialog alertDialog2=alerta2.create();
                alertDialog2.show();
                break;
            // Mirrors the popup's item_notacerveja case with notacervejas_main.
            case R.id.item_notacerveja:
                LayoutInflater li4=getLayoutInflater();
                View view4=li4.inflate(R.layout.notacervejas_main,null);
                AlertDialog.Builder alerta4=new AlertDialog.Builder(this);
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
                AlertDialog alertDialog4=alerta4.create();
                alertDialog4.show();

                break;
            // Mirrors the popup's item_bares case; Ok opens the Google Maps search.
            case R.id.item_bares:
                LayoutInflater li5=getLayoutInflater();
                View view5=li5.inflate(R.layout.baresproximo_main,null);
                AlertDialog.Builder alerta5=new AlertDialog.Builder(this);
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
                AlertDialog alertDialog5=alerta5.create();
                alertDialog5.show();
                break;
            // Mirrors the popup's item_notabares case with notabares_main.
            case R.id.item_notabares:
                LayoutInflater li3=getLayoutInflater();
                View view3=li3.inflate(R.layout.notabares_main,null);
                AlertDialog.Builder alerta3=new AlertDialog.Builder(this);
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
                AlertDialog alertDialog3=alerta3.create();
                alertDialog3.show();
                break;
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }
}
