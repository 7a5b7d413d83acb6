/*
 * Loads one diary row by the id it was given and shows its dose and two dates for editing. Either
 * button then writes the change or removes the row through BancoController, and reopens the diary.
 * The id is parsed once in onCreate and both click handlers share it through the codigo field. The
 * cursor is closed before any handler can run, so the handlers only read the EditTexts.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Edits or deletes one diary row. DiarioActivity starts it with the row's _id as the string extra
 * "codigo" and finishes itself, so both buttons start the diary again before closing this screen.
 */
public class Alterar extends ActionBarActivity {

    EditText ETDose;
    EditText ETData;
    EditText ETData2;
    Button BtAlterar;
    Button BtExcluir;
    int codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alterar);

        // getStringExtra gives null when "codigo" is absent, and parseInt then throws
        // NumberFormatException, so this screen can only open with a numeric id.
        codigo = Integer.parseInt(getIntent().getStringExtra("codigo"));
        final BancoController crud = new BancoController(getBaseContext());

        ETDose = (EditText)findViewById(R.id.ETDose);
        ETData = (EditText)findViewById(R.id.ETData);
        ETData2 = (EditText)findViewById(R.id.ETData2);

        Cursor cursor = crud.carregaDadoById(codigo);
        // The fields map titulo to the dose and autor and editora to the two dates, the same order
        // alteraRegistro receives them in.
        ETDose.setText(cursor.getString(cursor.getColumnIndexOrThrow("titulo")));
        ETData.setText(cursor.getString(cursor.getColumnIndexOrThrow("autor")));
        ETData2.setText(cursor.getString(cursor.getColumnIndexOrThrow("editora")));
        cursor.close();

        BtAlterar = (Button)findViewById(R.id.BtAlterar);
        BtAlterar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                crud.alteraRegistro(codigo, ETDose.getText().toString(),
                        ETData.getText().toString(), ETData2.getText().toString());
                voltarAoDiario();
            }
        });

        BtExcluir = (Button)findViewById(R.id.BtExcluir);
        BtExcluir.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                crud.deletaRegistro(codigo);
                voltarAoDiario();
            }
        });
    }

    private void voltarAoDiario() {
        startActivity(new Intent(Alterar.this, DiarioActivity.class));
        finish();
    }
}
