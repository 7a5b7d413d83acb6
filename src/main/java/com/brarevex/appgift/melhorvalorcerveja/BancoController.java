/*
 * Runs insert, query, sum, update and delete operations on the livros table of the database opened
 * through CriaBanco. Each method opens its own handle from the helper and stores it in db. Only
 * insereDado closes that handle. The query methods return cursors already moved to the first row,
 * and the caller must close them.
 */
package com.brarevex.appgift.melhorvalorcerveja;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class BancoController {

    /**
     * Overwritten by every method; no method relies on a handle that another method left here.
     */
    private SQLiteDatabase db;
    private CriaBanco banco;

    public BancoController(Context contexto){
        banco = new CriaBanco(contexto);
    }

    public String insereDado(String titulo, String autor, String editora){
        ContentValues valores;
        long resultado;

        db = banco.getWritableDatabase();
        valores = new ContentValues();
        valores.put("titulo", titulo);
        valores.put("autor", autor);
        valores.put("editora", editora);

        // insert returns -1 on failure instead of throwing, so the handle is closed either way.
        resultado = db.insert("livros", null, valores);
        db.close();

        if (resultado ==-1)
            return "Erro ao inserir registro";
        else
            return "Registro Inserido com sucesso";
    }

    public Cursor carregaDados(){
        Cursor cursor;
        String[] campos =  {"_id", "titulo", "autor"};
        db = banco.getReadableDatabase();
        cursor = db.query("livros", campos, null, null, null, null, null, null);

        if(cursor != null){
            // On an empty result moveToFirst returns false and the cursor is left before the first
            // row, so callers must check before reading.
            cursor.moveToFirst();
        }

        return cursor;
    }

    public Cursor carregaDadoById(int id){
        Cursor cursor;
        String[] campos =  {"_id", "titulo", "autor", "editora"};
        // The id is an int concatenated into the clause, so only digits and a sign can appear in
        // it.
        String where = "_id=" + id;
        db = banco.getReadableDatabase();
        cursor = db.query("livros",campos,where, null, null, null, null, null);

        if(cursor != null){
            cursor.moveToFirst();
        }
        return cursor;
    }
    public int carregaDoses() {
        int doses = 0;
        db = banco.getReadableDatabase();
        // SUM on an empty table still yields one row holding NULL, so moveToFirst succeeds.
        Cursor cursor = db.rawQuery("SELECT SUM(TITULO) FROM LIVROS", null);
        if (cursor.moveToFirst()){
             doses = cursor.getInt(0);
        }
        cursor.close();
        return doses;
    }

    public void alteraRegistro(int id, String titulo, String autor, String editora){
        ContentValues valores;
        String where;

        db = banco.getWritableDatabase();

        where = "_id=" + id;
        valores = new ContentValues();
        valores.put("titulo", titulo);
        valores.put("autor", autor);
        valores.put("editora", editora);

        // The returned row count is ignored; an id with no matching row changes nothing and raises
        // no error.
        db.update("livros",valores,where,null);
    }

    public void deletaRegistro(int id){
        String where = "_id=" + id;
        db = banco.getReadableDatabase();
        // The delete is done without closing the handle afterwards.
        db.delete("livros", where, null);
    }
}
