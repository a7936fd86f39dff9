/*
 * Implements CategoriaDao over a RoomDatabase, writing Categoria objects into the categorias table
 * and reading them back as lists, either once or as LiveData that refreshes. Both write methods
 * share one insert adapter built in the constructor, which holds the SQL and maps each field to a
 * statement parameter. The two read paths run the same SELECT and the same row-to-object mapping.
 * getAll blocks the caller, while observeAll reruns its query whenever the categorias table is
 * reported changed.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Categoria;

/**
 * Category DAO
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoriaDao_Impl implements CategoriaDao {
  // Database every method runs against, reached through performBlocking for one-shot calls and
  // through its invalidation tracker for observeAll.
  private final RoomDatabase __db;

  // Built once in the constructor and shared by insert and insertAll, so both use the same SQL and
  // field binding.
  private final EntityInsertAdapter<Categoria> __insertAdapterOfCategoria;

  public CategoriaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCategoria = new EntityInsertAdapter<Categoria>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key replace the stored one rather than
        // fail. nullif(?, 0) turns a codigo of 0 into NULL, so an entity whose codigo was left at
        // 0 stores NULL in that column rather than 0.
        return "INSERT OR REPLACE INTO `categorias` (`codigo`,`codigo_empresa`,`categoria`,`props_genera_comanda`,`props_interno`,`codigo_padre`,`codigo_familia`,`codigo_ubicacion`,`visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Categoria entity) {
        // Parameter numbers follow the column list in the SQL, from 1 for codigo through 9 for
        // visible; reordering either side shifts values into the wrong columns.
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_empresa);
        // categoria is the only field that can be null, so it alone needs an explicit bindNull;
        // the other fields are ints widened to long.
        if (entity.categoria == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.categoria);
        }
        statement.bindLong(4, entity.props_genera_comanda);
        statement.bindLong(5, entity.props_interno);
        statement.bindLong(6, entity.codigo_padre);
        statement.bindLong(7, entity.codigo_familia);
        statement.bindLong(8, entity.codigo_ubicacion);
        statement.bindLong(9, entity.visible);
      }
    };
  }

  @Override
  public void insert(final Categoria categoria) {
    // Arguments mean not read-only and inside a transaction, so the row is committed or rolled
    // back as a unit.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCategoria.insert(_connection, categoria);
      return null;
    });
  }

  @Override
  public void insertAll(final List<Categoria> categorias) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list is written under the one transaction opened here, each element bound and
      // executed through the same adapter.
      __insertAdapterOfCategoria.insert(_connection, categorias);
      return null;
    });
  }

  @Override
  public List<Categoria> getAll() {
    // Read-only and without a transaction; the calling thread blocks until every row has been
    // read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM categorias";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before any row is read; a missing column
        // throws instead of reading the wrong one.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCategoria = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoria");
        final int _columnIndexOfPropsGeneraComanda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_genera_comanda");
        final int _columnIndexOfPropsInterno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_interno");
        final int _columnIndexOfCodigoPadre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_padre");
        final int _columnIndexOfCodigoFamilia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_familia");
        final int _columnIndexOfCodigoUbicacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_ubicacion");
        final int _columnIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
        final List<Categoria> _result = new ArrayList<Categoria>();
        // step() advances one row at a time and returns false after the last, so an empty table
        // yields an empty list, never null.
        while (_stmt.step()) {
          final Categoria _item = new Categoria();
          // Stored values come back as long and are narrowed to int, which keeps only the low 32
          // bits of a larger value.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          if (_stmt.isNull(_columnIndexOfCategoria)) {
            _item.categoria = null;
          } else {
            _item.categoria = _stmt.getText(_columnIndexOfCategoria);
          }
          _item.props_genera_comanda = (int) (_stmt.getLong(_columnIndexOfPropsGeneraComanda));
          _item.props_interno = (int) (_stmt.getLong(_columnIndexOfPropsInterno));
          _item.codigo_padre = (int) (_stmt.getLong(_columnIndexOfCodigoPadre));
          _item.codigo_familia = (int) (_stmt.getLong(_columnIndexOfCodigoFamilia));
          _item.codigo_ubicacion = (int) (_stmt.getLong(_columnIndexOfCodigoUbicacion));
          _item.visible = (int) (_stmt.getLong(_columnIndexOfVisible));
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closes the statement even when a column lookup or a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<List<Categoria>> observeAll() {
    // The LiveData rereads the table whenever the tracker reports a change to categorias, and
    // false runs the query outside a transaction. The mapping below matches getAll, so a change to
    // one needs the same change in the other.
    return __db.getInvalidationTracker().createLiveData(new String[] {"categorias"}, false, (_connection) -> {
      final String _sql = "SELECT * FROM categorias";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCategoria = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoria");
        final int _columnIndexOfPropsGeneraComanda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_genera_comanda");
        final int _columnIndexOfPropsInterno = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "props_interno");
        final int _columnIndexOfCodigoPadre = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_padre");
        final int _columnIndexOfCodigoFamilia = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_familia");
        final int _columnIndexOfCodigoUbicacion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_ubicacion");
        final int _columnIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
        final List<Categoria> _result = new ArrayList<Categoria>();
        while (_stmt.step()) {
          final Categoria _item = new Categoria();
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          if (_stmt.isNull(_columnIndexOfCategoria)) {
            _item.categoria = null;
          } else {
            _item.categoria = _stmt.getText(_columnIndexOfCategoria);
          }
          _item.props_genera_comanda = (int) (_stmt.getLong(_columnIndexOfPropsGeneraComanda));
          _item.props_interno = (int) (_stmt.getLong(_columnIndexOfPropsInterno));
          _item.codigo_padre = (int) (_stmt.getLong(_columnIndexOfCodigoPadre));
          _item.codigo_familia = (int) (_stmt.getLong(_columnIndexOfCodigoFamilia));
          _item.codigo_ubicacion = (int) (_stmt.getLong(_columnIndexOfCodigoUbicacion));
          _item.visible = (int) (_stmt.getLong(_columnIndexOfVisible));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no type converters are needed, since every field maps to an integer or
    // text column.
    return Collections.emptyList();
  }
}
