// Stand-in for the B4A runtime's SQL library: an SQLite database file, opened with Initialize and
// closed with Close, and a wrapper over the cursors its queries return.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    /** Opens the database file dir/fileName; it can be opened again after Close. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public void Close() {
        if (db != null)
            db.close();
        db = null;
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("SQL is not initialized.");
        return db;
    }

    public void ExecNonQuery(String statement) {
        db().execSQL(statement);
    }

    /** Runs the statement with the list's items bound to its ? parameters. */
    public void ExecNonQuery2(String statement, List args) {
        db().execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return db().rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db().rawQuery(query, args);
    }

    /** A query result; rows are read at the current position. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            Cursor c = getObject();
            return c.getString(c.getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
