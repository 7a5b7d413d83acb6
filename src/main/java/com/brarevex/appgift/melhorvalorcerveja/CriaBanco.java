package com.brarevex.appgift.melhorvalorcerveja;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database and creates the "livros" table that BancoController works on.
 * The diary keeps the dose in titulo and its two dates in autor and editora.
 */
public class CriaBanco extends SQLiteOpenHelper {

    private static final String NOME_BANCO = "banco.db";
    private static final int VERSAO = 1;

    public CriaBanco(Context context){
        super(context, NOME_BANCO, null, VERSAO);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // CursorAdapter needs the "_id" column.
        db.execSQL("CREATE TABLE livros (_id integer primary key autoincrement, titulo text, autor text, editora text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists, so there is nothing to upgrade.
    }
}
