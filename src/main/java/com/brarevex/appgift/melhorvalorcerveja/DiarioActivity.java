/*
 * Records dose entries in a local database and lists them on one screen. onCreate builds a
 * BancoController, binds the rows from carregaDados to the list through a SimpleCursorAdapter and
 * writes carregaDoses into the total label. The register button inserts the dose text along with
 * the two date labels, then repeats that query-and-bind so the list and the total refresh. The
 * date fields are shared by onCreate, the calendar button's managed dialog and the picker
 * listener, which rewrites just the first date label. Tapping a row hands its _id to the Alterar
 * screen and closes this one, and the options menu either opens other screens or shows dialogs
 * that open a web link.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Calendar;

/**
 * Screen that records a dose with two dates through BancoController. It lists the saved rows,
 * shows the total from carregaDoses, and offers a menu of screens and link dialogs.
 */
public class DiarioActivity extends ActionBarActivity {


    TextView TVData;
    TextView TVData2;
    EditText ETDose;
    ImageButton IBtDose;
    ImageButton IBtCalendario;
    Button BtCadastrar;
    Button BtCancelar;
    TextView TVTotal;
    private ListView lista;

    /**
     * Key passed to showDialog and matched in onCreateDialog; the activity builds the dialog for
     * this key once and reuses it on later calls.
     */
    static final int DIALOG_ID = 0;
    /**
     * Date the picker is built from, seeded with today in onCreate, where the month comes straight
     * from Calendar and so counts January as 0.
     */
    int ano_x;
    int mes_x;
    int dia_x;
    /**
     * Today's date for the two labels at start; mes_x2 is shifted to a 1-based month before it is
     * shown.
     */
    int ano_x2;
    int mes_x2;
    int dia_x2;

    MainActivity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diario_main);

        // Asks for an ad for the banner in the layout; loading runs asynchronously, so the setup
        // below does not wait for it.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // One controller serves both the row query and the dose total below.
        BancoController crud = new BancoController(getBaseContext());
        Cursor cursor = crud.carregaDados();

        // Column names pair by position with the views in idViews: _id goes to idLivro, titulo to
        // nomeLivro, autor to autorLivro. Each name must exist in the cursor or the adapter
        // constructor throws.
        String[] nomeCampos = new String[] {"_id", "titulo", "autor"};
        int[] idViews = new int[] {R.id.idLivro,  R.id.nomeLivro, R.id.autorLivro};

        SimpleCursorAdapter adaptador;
        // Flags 0 registers no content observer, so the list does not refresh on its own; the
        // register button rebinds it with a new cursor instead.
        adaptador = new SimpleCursorAdapter(getBaseContext(), R.layout.livros_layout, cursor, nomeCampos, idViews, 0);

        lista = (ListView)findViewById(R.id.listView);
        lista.setAdapter(adaptador);

        // The int total is turned into text first, because passing an int straight to setText
        // would be read as a string resource id.
        int doses = crud.carregaDoses();
        TextView Total = (TextView)findViewById(R.id.TVTotal);
        Total.setText(String.valueOf(doses));

        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // the adapter may have been replaced after an insert, so read from its current cursor
                Cursor selecionado = (Cursor) listView.getItemAtPosition(position);

                // getColumnIndexOrThrow fails at once if the row has no _id column; the id is read
                // as text and sent under the key codigo.
                String codigo = selecionado.getString(selecionado.getColumnIndexOrThrow("_id"));

                Intent intent = new Intent(DiarioActivity.this, Alterar.class);
                intent.putExtra("codigo", codigo);
                startActivity(intent);
                // finish removes this screen from the back stack, so Back from Alterar goes to the
                // screen below instead of this list.
                finish();
            }
        });

        BtCadastrar = (Button) findViewById(R.id.BtCadastrar);
        BtCadastrar.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                // A new controller is made on each click, since the one in onCreate is local to
                // that method.
                BancoController crud = new BancoController(getBaseContext());
                // Views are looked up again on each click. The two labels hold the text the date
                // code wrote, day, month and year joined by spaced slashes, and that text is
                // stored as is.
                EditText titulo = (EditText)findViewById(R.id.ETDose);
                TextView autor = (TextView)findViewById(R.id.TVData);
                TextView editora = (TextView)findViewById(R.id.TVData2);

                String tituloString = titulo.getText().toString();
                String autorString = autor.getText().toString();
                String editoraString = editora.getText().toString();

                String resultado;
                // The dose text and the two date strings go in as the first, second and third
                // arguments. Whatever string insereDado returns becomes the toast text, so any
                // success or error message is decided there.
                resultado = crud.insereDado(tituloString,autorString,editoraString);
                Toast.makeText(DiarioActivity.this.getApplicationContext(), resultado, Toast.LENGTH_LONG).show();

                // Re-query after the insert so the new row appears; the column mapping below has
                // to stay in step with the one in onCreate.
                Cursor cursor = crud.carregaDados();

                String[] nomeCampos = new String[] {"_id", "titulo", "autor"};
                int[] idViews = new int[] {R.id.idLivro,  R.id.nomeLivro, R.id.autorLivro};

                SimpleCursorAdapter adaptador;
                adaptador = new SimpleCursorAdapter(getBaseContext(), R.layout.livros_layout, cursor, nomeCampos, idViews, 0);
                lista = (ListView)findViewById(R.id.listView);
                // Closes the previous adapter's cursor before the new adapter takes its place.
                ((SimpleCursorAdapter) lista.getAdapter()).changeCursor(null);
                lista.setAdapter(adaptador);

                // The total is read again from the database, not added to by hand, so it shows
                // what is stored after the insert.
                int doses = crud.carregaDoses();
                TextView Total = (TextView)findViewById(R.id.TVTotal);
                Total.setText(String.valueOf(doses));
            }});

        // Both date sets come from one Calendar read, so they start out equal.
        Calendar cal = Calendar.getInstance();
        ano_x = cal.get(Calendar.YEAR);
        mes_x = cal.get(Calendar.MONTH);
        dia_x = cal.get(Calendar.DAY_OF_MONTH);

        ano_x2 = cal.get(Calendar.YEAR);
        mes_x2 = cal.get(Calendar.MONTH);
        dia_x2 = cal.get(Calendar.DAY_OF_MONTH);

        // Calendar months start at 0, so one is added for display: March reads 2 and shows as 3.
        // mes_x stays as read, which is the form DatePickerDialog takes.
        mes_x2 = mes_x2 + 1;

        final TextView Resultado2 = (TextView) findViewById(R.id.TVData);
        final TextView Resultado3 = (TextView) findViewById(R.id.TVData2);
        // Both labels start with today's date; in this class the picker later rewrites TVData
        // alone, so TVData2 keeps this value for the life of the screen.
        Resultado2.setText((dia_x2 + " / " + (mes_x2) + " / " + ano_x2));
        Resultado3.setText((dia_x2 + " / " + (mes_x2) + " / " + ano_x2));


        // Wires the calendar button; the picker itself is built on the first tap, after the date
        // fields above are set.
        showDialogOnButtonClick();



        IBtDose = (ImageButton) findViewById(R.id.IBtDose);
        IBtDose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                LayoutInflater li = getLayoutInflater();
                // Inflated with no parent because the dialog supplies the container once setView
                // is called.
                View view = li.inflate(R.layout.alert, null);

                AlertDialog.Builder alerta = new AlertDialog.Builder(DiarioActivity.this);

                alerta.setTitle("Uma dose é igual");
                alerta.setIcon(R.mipmap.ic_duvida);
                alerta.setView(view);
                // Not cancelable, so Back and outside taps are ignored and the ok button is the
                // way out; its empty listener still lets the dialog dismiss itself.
                alerta.setCancelable(false);
                alerta.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });




                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
            }
        });


    }

    /**
     * Called once from onCreate; calling it again would only replace the listener on the same
     * button.
     */
    public void showDialogOnButtonClick() {
        IBtCalendario = (ImageButton) findViewById(R.id.IBtCalendario);
        IBtCalendario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog reaches onCreateDialog the first time for this id and shows the
                // cached dialog afterwards, so later taps reopen the picker at its own last
                // selection rather than rereading ano_x, mes_x and dia_x.
                showDialog(DIALOG_ID);
            }
        });
    }

    /**
     * Listener handed to the DatePickerDialog; it runs when the user confirms a date.
     */
    private DatePickerDialog.OnDateSetListener dpickerListner = new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            ano_x = year;
            // The picker reports months from 0, so one is added before the month is stored and
            // shown: a pick in December arrives as 11 and becomes 12.
            mes_x = (monthOfYear + 1);
            dia_x = dayOfMonth;

            TextView Resultado = (TextView) findViewById(R.id.TVData);
            Resultado.setText(dia_x + " / " + mes_x + " / " +  ano_x);
        }                 };
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case DIALOG_ID:
                // Any other id falls through to null, and showDialog then shows nothing for it.
                return new DatePickerDialog(this, dpickerListner, ano_x, mes_x, dia_x);
        }
        return null;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.menu_diario, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_menu:
                // Each screen item starts that screen's activity; this diary stays below it.
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.item_calculo:
                startActivity(new Intent(this, CalculoActivity.class));
                break;
            case R.id.item_bebeu:
                startActivity(new Intent(this, JaBebeuActivity.class));
                break;
            case R.id.item_festa:
                startActivity(new Intent(this, FestaActivity.class));
                break;
            // Each link item follows one pattern: inflate a layout into a cancelable dialog, let
            // Cancelar just close it, and on Ok hand the link through ACTION_VIEW to whatever app
            // can open it.
            case R.id.item_livro:
                LayoutInflater li1 = getLayoutInflater();
                View view1 = li1.inflate(R.layout.livro_main, null);

                AlertDialog.Builder alerta1 = new AlertDialog.Builder(this);

                alerta1.setTitle("A Cerveja");
                alerta1.setIcon(R.mipmap.ic_alerta);
                alerta1.setView(view1);
                alerta1.setCancelable(true);
                alerta1.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage1 = Uri.parse("https://pt.wikipedia.org/wiki/Cerveja");
                        Intent webIntent1 = new Intent(Intent.ACTION_VIEW,webpage1);
                        startActivity(webIntent1);
                    }
                });
                AlertDialog alertDialog1 = alerta1.create();
                alertDialog1.show();
                break;

            // Same pattern as the item above with its own layout, title and link; each case uses
            // separately named locals because all cases of a switch share one scope.
            case R.id.item_produzir:
                LayoutInflater li = getLayoutInflater();
                View view = li.inflate(R.layout.produzir_main, null);

                AlertDialog.Builder alerta = new AlertDialog.Builder(this);

                alerta.setTitle("Produzir");
                alerta.setIcon(R.mipmap.ic_alerta);
                alerta.setView(view);
                alerta.setCancelable(true);
                alerta.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage2 = Uri.parse("https://www.youtube.com/watch?v=-oNi3aOWNLc");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW,webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog = alerta.create();
                alertDialog.show();
                break;
            case R.id.item_promocao:
                LayoutInflater li2 = getLayoutInflater();
                View view2 = li2.inflate(R.layout.promocao_main, null);

                AlertDialog.Builder alerta2 = new AlertDialog.Builder(this);

                alerta2.setTitle("Promoção");
                alerta2.setIcon(R.mipmap.ic_alerta);
                alerta2.setView(view2);
                alerta2.setCancelable(true);
                alerta2.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage2 = Uri.parse("http://www.buscape.com.br/proc_unico?id=502&ordem=prec");
                        Intent webIntent2 = new Intent(Intent.ACTION_VIEW,webpage2);
                        startActivity(webIntent2);
                    }
                });
                AlertDialog alertDialog2 = alerta2.create();
                alertDialog2.show();
                break;
            case R.id.item_notacerveja:

                LayoutInflater li4 = getLayoutInflater();
                View view4 = li4.inflate(R.layout.notacervejas_main, null);

                AlertDialog.Builder alerta4 = new AlertDialog.Builder(this);

                alerta4.setTitle("Nota Cerveja");
                alerta4.setIcon(R.mipmap.ic_alerta);
                alerta4.setView(view4);
                alerta4.setCancelable(true);
                alerta4.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta4.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage4 = Uri.parse("http://www.brejas.com.br/cerveja");
                        Intent webIntent4 = new Intent(Intent.ACTION_VIEW,webpage4);
                        startActivity(webIntent4);
                    }
                });
                AlertDialog alertDialog4 = alerta4.create();
                alertDialog4.show();
                break;
            case R.id.item_bares:

                LayoutInflater li5 = getLayoutInflater();
                View view5 = li5.inflate(R.layout.baresproximo_main, null);

                AlertDialog.Builder alerta5 = new AlertDialog.Builder(this);

                alerta5.setTitle("Bares próximos");
                alerta5.setIcon(R.mipmap.ic_alerta);
                alerta5.setView(view5);
                alerta5.setCancelable(true);
                alerta5.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta5.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage5 = Uri.parse("https://www.google.com.br/maps/search/bar");
                        Intent webIntent5 = new Intent(Intent.ACTION_VIEW,webpage5);
                        startActivity(webIntent5);
                    }
                });
                AlertDialog alertDialog5 = alerta5.create();
                alertDialog5.show();
                break;

            case R.id.item_notabares:

                LayoutInflater li3 = getLayoutInflater();
                View view3 = li3.inflate(R.layout.notabares_main, null);

                AlertDialog.Builder alerta3 = new AlertDialog.Builder(this);

                alerta3.setTitle("Nota bares");
                alerta3.setIcon(R.mipmap.ic_alerta);
                alerta3.setView(view3);
                alerta3.setCancelable(true);
                alerta3.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                    }
                });
                alerta3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which){
                        Uri webpage3 = Uri.parse("http://www.brejas.com.br/bar");
                        Intent webIntent3 = new Intent(Intent.ACTION_VIEW,webpage3);
                        startActivity(webIntent3);
                    }
                });
                AlertDialog alertDialog3 = alerta3.create();
                alertDialog3.show();
                break;

            // Like the first four items, this opens a screen and leaves this one beneath it.
            case R.id.item_bafometro:
                startActivity(new Intent(this, BafometroActivity.class));
                break;


        }
        // The superclass result is returned even for items handled above, rather than true.
        return super.onOptionsItemSelected(item);
    }
}
