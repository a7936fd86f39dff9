/*
 * Implements MozoDao against a RoomDatabase. The constructor builds one insert adapter that binds
 * a Mozo's nine fields, in column order, into an INSERT OR REPLACE statement that insert and
 * insertAll share. Each read method prepares a SELECT, binds any arguments, looks up column
 * indexes by name and copies each row into a new Mozo. getAll collects every row, while getById
 * and login keep only the first row and return null when there is none. Writes run inside a
 * transaction and reads run read-only, and each one blocks the calling thread.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.database.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import py.com.emprendimientos_cieloazul.pedidos_totem.models.Mozo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MozoDao_Impl implements MozoDao {
  // Every method runs against this database, and its flags choose between a transactional write
  // and a read-only query.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by insert and insertAll, so both write rows the
  // same way.
  private final EntityInsertAdapter<Mozo> __insertAdapterOfMozo;

  public MozoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfMozo = new EntityInsertAdapter<Mozo>() {
      @Override
      protected @NonNull String createQuery() {
        // Unlike mesas_estado, codigo is bound with no nullif here, so a codigo of 0 is stored as
        // 0. With OR REPLACE, a Mozo whose key already exists replaces the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `mozos` (`codigo`,`codigo_empresa`,`codigo_sucursal`,`nombre_completo`,`estado`,`usuario`,`contrasena`,`fecha_creado`,`fecha_modif`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Mozo entity) {
        // Parameter numbers follow the column list, from 1 for codigo to 9 for fecha_modif.
        // Changing the order in the SQL needs the same change here.
        statement.bindLong(1, entity.codigo);
        statement.bindLong(2, entity.codigo_empresa);
        statement.bindLong(3, entity.codigo_sucursal);
        // Each nullable String field binds NULL when it is null, because bindText cannot take a
        // null; the three int fields are bound directly.
        if (entity.nombre_completo == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.nombre_completo);
        }
        statement.bindLong(5, entity.estado);
        if (entity.usuario == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.usuario);
        }
        if (entity.contrasena == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.contrasena);
        }
        if (entity.fecha_creado == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.fecha_creado);
        }
        if (entity.fecha_modif == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.fecha_modif);
        }
      }
    };
  }

  @Override
  public void insert(@NonNull final Mozo mozo) {
    // A single row is written in its own transaction. Because of OR REPLACE, two calls with the
    // same key leave one row that holds the second call's values.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMozo.insert(_connection, mozo);
      return null;
    });
  }

  @Override
  public void insertAll(@NonNull final List<Mozo> mozos) {
    // The whole list shares one transaction, so a failure partway through rolls back the rows this
    // call already wrote. If two entries share a key, the later one in the list is the one that
    // stays.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfMozo.insert(_connection, mozos);
      return null;
    });
  }

  @Override
  public List<Mozo> getAll() {
    final String _sql = "SELECT * FROM mozos";
    // Read-only is true and in-transaction is false, so this is a blocking read with no
    // transaction. Every row is returned, in whatever order SQLite yields them, because the query
    // has no ORDER BY.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are resolved by name once, before the loop. A missing column throws here
        // instead of producing a half-filled Mozo.
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfNombreCompleto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre_completo");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfUsuario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usuario");
        final int _columnIndexOfContrasena = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contrasena");
        final int _columnIndexOfFechaCreado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_creado");
        final int _columnIndexOfFechaModif = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_modif");
        final List<Mozo> _result = new ArrayList<Mozo>();
        // An empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final Mozo _item;
          _item = new Mozo();
          // The cast to int keeps only the low 32 bits of the stored long, so values outside the
          // int range come back changed.
          _item.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _item.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _item.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          if (_stmt.isNull(_columnIndexOfNombreCompleto)) {
            _item.nombre_completo = null;
          } else {
            _item.nombre_completo = _stmt.getText(_columnIndexOfNombreCompleto);
          }
          _item.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          if (_stmt.isNull(_columnIndexOfUsuario)) {
            _item.usuario = null;
          } else {
            _item.usuario = _stmt.getText(_columnIndexOfUsuario);
          }
          if (_stmt.isNull(_columnIndexOfContrasena)) {
            _item.contrasena = null;
          } else {
            _item.contrasena = _stmt.getText(_columnIndexOfContrasena);
          }
          if (_stmt.isNull(_columnIndexOfFechaCreado)) {
            _item.fecha_creado = null;
          } else {
            _item.fecha_creado = _stmt.getText(_columnIndexOfFechaCreado);
          }
          if (_stmt.isNull(_columnIndexOfFechaModif)) {
            _item.fecha_modif = null;
          } else {
            _item.fecha_modif = _stmt.getText(_columnIndexOfFechaModif);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement whether mapping succeeds or throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Mozo getById(final int codigo) {
    final String _sql = "SELECT * FROM mozos WHERE codigo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // SQLite numbers parameters from 1, so the single codigo argument goes to index 1.
      int _argIndex = 1;
      try {
        _stmt.bindLong(_argIndex, codigo);
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfNombreCompleto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre_completo");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfUsuario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usuario");
        final int _columnIndexOfContrasena = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contrasena");
        final int _columnIndexOfFechaCreado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_creado");
        final int _columnIndexOfFechaModif = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_modif");
        final Mozo _result;
        // Only one step is taken, so just the first row is read even though the query has no
        // LIMIT. When there is no row the result is null, and callers must check for that.
        if (_stmt.step()) {
          _result = new Mozo();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _result.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          if (_stmt.isNull(_columnIndexOfNombreCompleto)) {
            _result.nombre_completo = null;
          } else {
            _result.nombre_completo = _stmt.getText(_columnIndexOfNombreCompleto);
          }
          _result.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          if (_stmt.isNull(_columnIndexOfUsuario)) {
            _result.usuario = null;
          } else {
            _result.usuario = _stmt.getText(_columnIndexOfUsuario);
          }
          if (_stmt.isNull(_columnIndexOfContrasena)) {
            _result.contrasena = null;
          } else {
            _result.contrasena = _stmt.getText(_columnIndexOfContrasena);
          }
          if (_stmt.isNull(_columnIndexOfFechaCreado)) {
            _result.fecha_creado = null;
          } else {
            _result.fecha_creado = _stmt.getText(_columnIndexOfFechaCreado);
          }
          if (_stmt.isNull(_columnIndexOfFechaModif)) {
            _result.fecha_modif = null;
          } else {
            _result.fecha_modif = _stmt.getText(_columnIndexOfFechaModif);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Mozo login(@NonNull final String usuario, @NonNull final String contrasena) {
    // Both values are bound as parameters rather than spliced into the SQL, so quote characters in
    // usuario or contrasena are matched literally.
    final String _sql = "SELECT * FROM mozos WHERE usuario = ? AND contrasena = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      try {
        // On the null branch, the comparison usuario = NULL is never true in SQL, so the query
        // matches no row and the method returns null.
        if (usuario == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, usuario);
        }
        // The second placeholder in the SQL is contrasena.
        _argIndex = 2;
        if (contrasena == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, contrasena);
        }
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfCodigoEmpresa = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_empresa");
        final int _columnIndexOfCodigoSucursal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo_sucursal");
        final int _columnIndexOfNombreCompleto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nombre_completo");
        final int _columnIndexOfEstado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "estado");
        final int _columnIndexOfUsuario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "usuario");
        final int _columnIndexOfContrasena = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contrasena");
        final int _columnIndexOfFechaCreado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_creado");
        final int _columnIndexOfFechaModif = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fecha_modif");
        final Mozo _result;
        // With LIMIT 1 there is at most one row. No row, for example a wrong usuario or
        // contrasena, gives null.
        if (_stmt.step()) {
          _result = new Mozo();
          _result.codigo = (int) (_stmt.getLong(_columnIndexOfCodigo));
          _result.codigo_empresa = (int) (_stmt.getLong(_columnIndexOfCodigoEmpresa));
          _result.codigo_sucursal = (int) (_stmt.getLong(_columnIndexOfCodigoSucursal));
          if (_stmt.isNull(_columnIndexOfNombreCompleto)) {
            _result.nombre_completo = null;
          } else {
            _result.nombre_completo = _stmt.getText(_columnIndexOfNombreCompleto);
          }
          _result.estado = (int) (_stmt.getLong(_columnIndexOfEstado));
          if (_stmt.isNull(_columnIndexOfUsuario)) {
            _result.usuario = null;
          } else {
            _result.usuario = _stmt.getText(_columnIndexOfUsuario);
          }
          if (_stmt.isNull(_columnIndexOfContrasena)) {
            _result.contrasena = null;
          } else {
            _result.contrasena = _stmt.getText(_columnIndexOfContrasena);
          }
          if (_stmt.isNull(_columnIndexOfFechaCreado)) {
            _result.fecha_creado = null;
          } else {
            _result.fecha_creado = _stmt.getText(_columnIndexOfFechaCreado);
          }
          if (_stmt.isNull(_columnIndexOfFechaModif)) {
            _result.fecha_modif = null;
          } else {
            _result.fecha_modif = _stmt.getText(_columnIndexOfFechaModif);
          }
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM mozos";
    // The DELETE runs inside a write transaction, so it either removes every row in mozos or none
    // of them.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
