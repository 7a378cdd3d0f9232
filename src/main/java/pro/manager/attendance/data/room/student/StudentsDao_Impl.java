/*
 * Stores and reads Student rows in the SQLite `students` table through Room. Each write follows
 * the same steps: check that the thread is not inside a suspending transaction, take a reusable
 * statement, bind its arguments, run it between beginTransaction and endTransaction, then hand the
 * statement back. Each read binds a pooled RoomSQLiteQuery, runs it through DBUtil, finds the
 * columns by name and builds one Student per row in the same fixed field order. The two
 * Flow-returning reads re-run their query whenever Room reports a change to `students`, and they
 * keep their bound query until the callable is finalized.
 */
package pro.manager.attendance.data.room.student;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import pro.manager.attendance.data.models.Student;

/**
 * Implements StudentsDao on top of one RoomDatabase, which owns the connection, the transactions
 * and the pool that the statements come from.
 */
@SuppressWarnings("unchecked")
public final class StudentsDao_Impl implements StudentsDao {
  /**
   * Every statement, query and transaction in this class goes through this database object.
   */
  private final RoomDatabase __db;

  /**
   * Turns a Student into one INSERT OR REPLACE; the adapter compiles the SQL from createQuery and
   * calls bind for each entity it inserts.
   */
  private final EntityInsertionAdapter<Student> __insertionAdapterOfStudent;

  /**
   * Reusable UPDATE of class_id for a single student_id; acquire must always be paired with
   * release so the compiled statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateClassIds;

  /**
   * Reusable UPDATE of remote_pic_uri for a single student_id, handled with the same acquire and
   * release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageUrl;

  /**
   * Reusable UPDATE of local_pic_uri for a single student_id, handled with the same acquire and
   * release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLocalImageUrl;

  /**
   * Reusable DELETE of the row or rows whose student_id equals the bound value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudent;

  /**
   * Reusable DELETE with no WHERE clause, so it empties `students` but keeps the table itself.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public StudentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that clashes with an existing row on a primary or unique key
    // replaces that whole row, so a Student with null fields writes NULL over the stored values
    // rather than keeping them.
    this.__insertionAdapterOfStudent = new EntityInsertionAdapter<Student>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes the placeholder indexes 1 to 11 that bind uses, so adding or
        // reordering a column means changing both together.
        return "INSERT OR REPLACE INTO `students` (`student_id`,`teacher_email`,`full_name`,`class_id`,`last_status`,`last_status_date`,`mobile_number`,`remote_pic_uri`,`comments`,`local_pic_uri`,`attendance_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Student value) {
        // For each nullable text field, null is bound as SQL NULL and anything else as text. Index
        // 1 is student_id.
        if (value.getStdId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStdId());
        }
        if (value.getTeacherEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeacherEmail());
        }
        if (value.getStdName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStdName());
        }
        if (value.getStdClassId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStdClassId());
        }
        // last_status comes from a primitive int, so it is always bound as a number and is never
        // NULL.
        stmt.bindLong(5, value.getStdLastStatus());
        if (value.getStdLastStatusDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStdLastStatusDate());
        }
        if (value.getStdMobile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStdMobile());
        }
        if (value.getStdPicUri() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStdPicUri());
        }
        if (value.getStdNotes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStdNotes());
        }
        if (value.getStdLocalUri() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStdLocalUri());
        }
        // attendance_status is a boxed Integer, so null becomes SQL NULL; any other value is
        // widened to long for bindLong.
        if (value.getAttendanceStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAttendanceStatus());
        }
      }
    };
    // Sets the whole class_id text of one student. getStudentsByClass later matches this text by
    // substring, so a caller can keep several ids in it.
    this.__preparedStmtOfUpdateClassIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new value and placeholder 2 is the key, which is the reverse of the
        // order of the method's parameters.
        final String _query = "UPDATE students SET class_id= ? WHERE student_id = ?";
        return _query;
      }
    };
    // Sets the remote_pic_uri text of one student; the local_pic_uri column is left as it is.
    this.__preparedStmtOfUpdateImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE students SET remote_pic_uri= ? WHERE student_id = ?";
        return _query;
      }
    };
    // Sets the local_pic_uri text of one student; the remote_pic_uri column is left as it is.
    this.__preparedStmtOfUpdateLocalImageUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE students SET local_pic_uri= ? WHERE student_id = ?";
        return _query;
      }
    };
    // Removes the rows whose student_id equals the bound value.
    this.__preparedStmtOfDeleteStudent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM students WHERE student_id = ?";
        return _query;
      }
    };
    // Clears every row of `students` in one statement.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM students";
        return _query;
      }
    };
  }

  /**
   * Inserts or overwrites one student. Room's assertNotSuspendingTransaction throws if this
   * blocking call is made from inside a coroutine transaction. endTransaction sits in finally so
   * that the insert commits only after setTransactionSuccessful and is rolled back if insert
   * throws.
   */
  @Override
  public void addStudent(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudent.insert(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces the class_id text of the student with studentId. When no row matches, the row count
   * from executeUpdateDelete is dropped and nothing happens.
   */
  @Override
  public void updateClassIds(final String studentId, final String studentNewClassIds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassIds.acquire();
    int _argIndex = 1;
    // The new class ids go to placeholder 1 and may be null, which stores NULL in class_id.
    if (studentNewClassIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, studentNewClassIds);
    }
    _argIndex = 2;
    // A null studentId binds NULL, and `student_id = NULL` is never true in SQL, so the update
    // then touches no row.
    if (studentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, studentId);
    }
    // Binding happens before the transaction starts. The transaction only wraps the execute step,
    // so a failure there rolls back the whole update.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The statement is released after endTransaction and inside finally, so it goes back for
      // reuse even when the update throws.
      __db.endTransaction();
      __preparedStmtOfUpdateClassIds.release(_stmt);
    }
  }

  /**
   * Writes imageUrl into remote_pic_uri of the student with this id. It uses the same bind,
   * transaction and release steps as updateClassIds, and a null id matches no row.
   */
  @Override
  public void updateImageUrl(final String id, final String imageUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageUrl.acquire();
    int _argIndex = 1;
    if (imageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imageUrl);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImageUrl.release(_stmt);
    }
  }

  /**
   * Writes localImageUrl into local_pic_uri of the student with this id. A null localImageUrl
   * clears the column to NULL, and a null id matches no row.
   */
  @Override
  public void updateLocalImageUrl(final String id, final String localImageUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalImageUrl.acquire();
    int _argIndex = 1;
    if (localImageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localImageUrl);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalImageUrl.release(_stmt);
    }
  }

  /**
   * Deletes the student with this id inside a transaction. A null id or an unknown id deletes
   * nothing and raises no error.
   */
  @Override
  public void deleteStudent(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudent.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStudent.release(_stmt);
    }
  }

  /**
   * Empties the students table inside a transaction. There is nothing to bind, so the statement
   * runs exactly as compiled.
   */
  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  /**
   * Returns the single student whose student_id equals id, or null when no row matches. The read
   * runs without an explicit transaction.
   */
  @Override
  public Student getStudent(final String id) {
    final String _sql = "SELECT * FROM students WHERE student_id = ? LIMIT 1";
    // Takes a pooled query with room for one argument; the finally block must release it so the
    // pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation signal is passed, and the null means the query is
    // not cancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. getColumnIndexOrThrow throws
      // if the result lacks a column the Student needs.
      final int _cursorIndexOfStdId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfTeacherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_email");
      final int _cursorIndexOfStdName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfStdClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfStdLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status");
      final int _cursorIndexOfStdLastStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status_date");
      final int _cursorIndexOfStdMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfStdPicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pic_uri");
      final int _cursorIndexOfStdNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfStdLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pic_uri");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      final Student _result;
      // moveToFirst is false on an empty cursor, which gives the null result. With LIMIT 1 at most
      // one row is ever read.
      if(_cursor.moveToFirst()) {
        final String _tmpStdId;
        if (_cursor.isNull(_cursorIndexOfStdId)) {
          _tmpStdId = null;
        } else {
          _tmpStdId = _cursor.getString(_cursorIndexOfStdId);
        }
        final String _tmpTeacherEmail;
        if (_cursor.isNull(_cursorIndexOfTeacherEmail)) {
          _tmpTeacherEmail = null;
        } else {
          _tmpTeacherEmail = _cursor.getString(_cursorIndexOfTeacherEmail);
        }
        final String _tmpStdName;
        if (_cursor.isNull(_cursorIndexOfStdName)) {
          _tmpStdName = null;
        } else {
          _tmpStdName = _cursor.getString(_cursorIndexOfStdName);
        }
        final String _tmpStdClassId;
        if (_cursor.isNull(_cursorIndexOfStdClassId)) {
          _tmpStdClassId = null;
        } else {
          _tmpStdClassId = _cursor.getString(_cursorIndexOfStdClassId);
        }
        // last_status is read as a primitive int with no null check, matching the way bind always
        // writes a number for it.
        final int _tmpStdLastStatus;
        _tmpStdLastStatus = _cursor.getInt(_cursorIndexOfStdLastStatus);
        final String _tmpStdLastStatusDate;
        if (_cursor.isNull(_cursorIndexOfStdLastStatusDate)) {
          _tmpStdLastStatusDate = null;
        } else {
          _tmpStdLastStatusDate = _cursor.getString(_cursorIndexOfStdLastStatusDate);
        }
        final String _tmpStdMobile;
        if (_cursor.isNull(_cursorIndexOfStdMobile)) {
          _tmpStdMobile = null;
        } else {
          _tmpStdMobile = _cursor.getString(_cursorIndexOfStdMobile);
        }
        final String _tmpStdPicUri;
        if (_cursor.isNull(_cursorIndexOfStdPicUri)) {
          _tmpStdPicUri = null;
        } else {
          _tmpStdPicUri = _cursor.getString(_cursorIndexOfStdPicUri);
        }
        final String _tmpStdNotes;
        if (_cursor.isNull(_cursorIndexOfStdNotes)) {
          _tmpStdNotes = null;
        } else {
          _tmpStdNotes = _cursor.getString(_cursorIndexOfStdNotes);
        }
        final String _tmpStdLocalUri;
        if (_cursor.isNull(_cursorIndexOfStdLocalUri)) {
          _tmpStdLocalUri = null;
        } else {
          _tmpStdLocalUri = _cursor.getString(_cursorIndexOfStdLocalUri);
        }
        // attendance_status stays a boxed Integer so that a stored NULL comes back as null rather
        // than as 0.
        final Integer _tmpAttendanceStatus;
        if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
          _tmpAttendanceStatus = null;
        } else {
          _tmpAttendanceStatus = _cursor.getInt(_cursorIndexOfAttendanceStatus);
        }
        // The constructor arguments follow the same eleven-column order as the insert binding.
        _result = new Student(_tmpStdId,_tmpTeacherEmail,_tmpStdName,_tmpStdClassId,_tmpStdLastStatus,_tmpStdLastStatusDate,_tmpStdMobile,_tmpStdPicUri,_tmpStdNotes,_tmpStdLocalUri,_tmpAttendanceStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even if the column
      // lookup or the row mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits every student sorted by full_name ascending. Room runs the callable
   * again each time the `students` table is marked changed, for example after addStudent or
   * deleteTable, and emits the new list.
   */
  @Override
  public Flow<List<Student>> getAllStudents() {
    final String _sql = "SELECT * FROM students  ORDER BY full_name ASC";
    // The query has no arguments, so it is acquired with zero bind slots and kept for the whole
    // life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each run is not wrapped in a transaction. The table array lists the
    // tables whose changes start a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"students"}, new Callable<List<Student>>() {
      @Override
      public List<Student> call() throws Exception {
        // A new cursor is opened on every run and closed in the finally below, while the one bound
        // query is reused across runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStdId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
          final int _cursorIndexOfTeacherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_email");
          final int _cursorIndexOfStdName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfStdClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfStdLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status");
          final int _cursorIndexOfStdLastStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status_date");
          final int _cursorIndexOfStdMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfStdPicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pic_uri");
          final int _cursorIndexOfStdNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfStdLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pic_uri");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
          // The list is sized to the cursor's row count. An empty table yields an empty list,
          // never null.
          final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Student _item;
            final String _tmpStdId;
            if (_cursor.isNull(_cursorIndexOfStdId)) {
              _tmpStdId = null;
            } else {
              _tmpStdId = _cursor.getString(_cursorIndexOfStdId);
            }
            final String _tmpTeacherEmail;
            if (_cursor.isNull(_cursorIndexOfTeacherEmail)) {
              _tmpTeacherEmail = null;
            } else {
              _tmpTeacherEmail = _cursor.getString(_cursorIndexOfTeacherEmail);
            }
            final String _tmpStdName;
            if (_cursor.isNull(_cursorIndexOfStdName)) {
              _tmpStdName = null;
            } else {
              _tmpStdName = _cursor.getString(_cursorIndexOfStdName);
            }
            final String _tmpStdClassId;
            if (_cursor.isNull(_cursorIndexOfStdClassId)) {
              _tmpStdClassId = null;
            } else {
              _tmpStdClassId = _cursor.getString(_cursorIndexOfStdClassId);
            }
            final int _tmpStdLastStatus;
            _tmpStdLastStatus = _cursor.getInt(_cursorIndexOfStdLastStatus);
            final String _tmpStdLastStatusDate;
            if (_cursor.isNull(_cursorIndexOfStdLastStatusDate)) {
              _tmpStdLastStatusDate = null;
            } else {
              _tmpStdLastStatusDate = _cursor.getString(_cursorIndexOfStdLastStatusDate);
            }
            final String _tmpStdMobile;
            if (_cursor.isNull(_cursorIndexOfStdMobile)) {
              _tmpStdMobile = null;
            } else {
              _tmpStdMobile = _cursor.getString(_cursorIndexOfStdMobile);
            }
            final String _tmpStdPicUri;
            if (_cursor.isNull(_cursorIndexOfStdPicUri)) {
              _tmpStdPicUri = null;
            } else {
              _tmpStdPicUri = _cursor.getString(_cursorIndexOfStdPicUri);
            }
            final String _tmpStdNotes;
            if (_cursor.isNull(_cursorIndexOfStdNotes)) {
              _tmpStdNotes = null;
            } else {
              _tmpStdNotes = _cursor.getString(_cursorIndexOfStdNotes);
            }
            final String _tmpStdLocalUri;
            if (_cursor.isNull(_cursorIndexOfStdLocalUri)) {
              _tmpStdLocalUri = null;
            } else {
              _tmpStdLocalUri = _cursor.getString(_cursorIndexOfStdLocalUri);
            }
            final Integer _tmpAttendanceStatus;
            if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
              _tmpAttendanceStatus = null;
            } else {
              _tmpAttendanceStatus = _cursor.getInt(_cursorIndexOfAttendanceStatus);
            }
            _item = new Student(_tmpStdId,_tmpTeacherEmail,_tmpStdName,_tmpStdClassId,_tmpStdLastStatus,_tmpStdLastStatusDate,_tmpStdMobile,_tmpStdPicUri,_tmpStdNotes,_tmpStdLocalUri,_tmpAttendanceStatus);
            // Each row becomes a new Student, so a list that was already emitted is not changed by
            // later runs.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released here, when the callable is finalized, rather than after each
      // run, because every re-run of the Flow needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a one-time snapshot of all students in full_name order, using the same mapping as
   * getAllStudents. The result does not update when the table changes.
   */
  @Override
  public List<Student> getAllStudentsWithoutFlow() {
    final String _sql = "SELECT * FROM students  ORDER BY full_name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This blocking query runs on the caller's thread; the assertion just above rejects a call
    // from inside a suspending transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStdId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfTeacherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_email");
      final int _cursorIndexOfStdName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfStdClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfStdLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status");
      final int _cursorIndexOfStdLastStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status_date");
      final int _cursorIndexOfStdMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfStdPicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pic_uri");
      final int _cursorIndexOfStdNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfStdLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pic_uri");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      // An empty table returns an empty list rather than null.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        final String _tmpStdId;
        if (_cursor.isNull(_cursorIndexOfStdId)) {
          _tmpStdId = null;
        } else {
          _tmpStdId = _cursor.getString(_cursorIndexOfStdId);
        }
        final String _tmpTeacherEmail;
        if (_cursor.isNull(_cursorIndexOfTeacherEmail)) {
          _tmpTeacherEmail = null;
        } else {
          _tmpTeacherEmail = _cursor.getString(_cursorIndexOfTeacherEmail);
        }
        final String _tmpStdName;
        if (_cursor.isNull(_cursorIndexOfStdName)) {
          _tmpStdName = null;
        } else {
          _tmpStdName = _cursor.getString(_cursorIndexOfStdName);
        }
        final String _tmpStdClassId;
        if (_cursor.isNull(_cursorIndexOfStdClassId)) {
          _tmpStdClassId = null;
        } else {
          _tmpStdClassId = _cursor.getString(_cursorIndexOfStdClassId);
        }
        final int _tmpStdLastStatus;
        _tmpStdLastStatus = _cursor.getInt(_cursorIndexOfStdLastStatus);
        final String _tmpStdLastStatusDate;
        if (_cursor.isNull(_cursorIndexOfStdLastStatusDate)) {
          _tmpStdLastStatusDate = null;
        } else {
          _tmpStdLastStatusDate = _cursor.getString(_cursorIndexOfStdLastStatusDate);
        }
        final String _tmpStdMobile;
        if (_cursor.isNull(_cursorIndexOfStdMobile)) {
          _tmpStdMobile = null;
        } else {
          _tmpStdMobile = _cursor.getString(_cursorIndexOfStdMobile);
        }
        final String _tmpStdPicUri;
        if (_cursor.isNull(_cursorIndexOfStdPicUri)) {
          _tmpStdPicUri = null;
        } else {
          _tmpStdPicUri = _cursor.getString(_cursorIndexOfStdPicUri);
        }
        final String _tmpStdNotes;
        if (_cursor.isNull(_cursorIndexOfStdNotes)) {
          _tmpStdNotes = null;
        } else {
          _tmpStdNotes = _cursor.getString(_cursorIndexOfStdNotes);
        }
        final String _tmpStdLocalUri;
        if (_cursor.isNull(_cursorIndexOfStdLocalUri)) {
          _tmpStdLocalUri = null;
        } else {
          _tmpStdLocalUri = _cursor.getString(_cursorIndexOfStdLocalUri);
        }
        final Integer _tmpAttendanceStatus;
        if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
          _tmpAttendanceStatus = null;
        } else {
          _tmpAttendanceStatus = _cursor.getInt(_cursorIndexOfAttendanceStatus);
        }
        _item = new Student(_tmpStdId,_tmpTeacherEmail,_tmpStdName,_tmpStdClassId,_tmpStdLastStatus,_tmpStdLastStatusDate,_tmpStdMobile,_tmpStdPicUri,_tmpStdNotes,_tmpStdLocalUri,_tmpAttendanceStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the query are both freed here, because this method, unlike the Flow
      // variant, runs only once.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the students whose class_id contains classId anywhere in its text. For classId "A1",
   * the values "A1", "B2,A1" and "A10" all match, since "A1" is a substring of each.
   */
  @Override
  public List<Student> getStudentsByClass(final String classId) {
    // The pattern is built in SQL as '%' || ? || '%'. Any % or _ inside classId therefore acts as
    // a LIKE wildcard, and SQLite's LIKE ignores case for ASCII letters by default.
    final String _sql = "SELECT * FROM students WHERE class_id LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null classId makes the concatenated pattern NULL, and LIKE NULL is never true, so the
    // result is an empty list.
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so the order of the returned students is whatever SQLite produces.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfStdId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
      final int _cursorIndexOfTeacherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_email");
      final int _cursorIndexOfStdName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfStdClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
      final int _cursorIndexOfStdLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status");
      final int _cursorIndexOfStdLastStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status_date");
      final int _cursorIndexOfStdMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfStdPicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pic_uri");
      final int _cursorIndexOfStdNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfStdLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pic_uri");
      final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
      // The capacity comes from the row count; no matching rows gives an empty list.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Student _item;
        final String _tmpStdId;
        if (_cursor.isNull(_cursorIndexOfStdId)) {
          _tmpStdId = null;
        } else {
          _tmpStdId = _cursor.getString(_cursorIndexOfStdId);
        }
        final String _tmpTeacherEmail;
        if (_cursor.isNull(_cursorIndexOfTeacherEmail)) {
          _tmpTeacherEmail = null;
        } else {
          _tmpTeacherEmail = _cursor.getString(_cursorIndexOfTeacherEmail);
        }
        final String _tmpStdName;
        if (_cursor.isNull(_cursorIndexOfStdName)) {
          _tmpStdName = null;
        } else {
          _tmpStdName = _cursor.getString(_cursorIndexOfStdName);
        }
        final String _tmpStdClassId;
        if (_cursor.isNull(_cursorIndexOfStdClassId)) {
          _tmpStdClassId = null;
        } else {
          _tmpStdClassId = _cursor.getString(_cursorIndexOfStdClassId);
        }
        final int _tmpStdLastStatus;
        _tmpStdLastStatus = _cursor.getInt(_cursorIndexOfStdLastStatus);
        final String _tmpStdLastStatusDate;
        if (_cursor.isNull(_cursorIndexOfStdLastStatusDate)) {
          _tmpStdLastStatusDate = null;
        } else {
          _tmpStdLastStatusDate = _cursor.getString(_cursorIndexOfStdLastStatusDate);
        }
        final String _tmpStdMobile;
        if (_cursor.isNull(_cursorIndexOfStdMobile)) {
          _tmpStdMobile = null;
        } else {
          _tmpStdMobile = _cursor.getString(_cursorIndexOfStdMobile);
        }
        final String _tmpStdPicUri;
        if (_cursor.isNull(_cursorIndexOfStdPicUri)) {
          _tmpStdPicUri = null;
        } else {
          _tmpStdPicUri = _cursor.getString(_cursorIndexOfStdPicUri);
        }
        final String _tmpStdNotes;
        if (_cursor.isNull(_cursorIndexOfStdNotes)) {
          _tmpStdNotes = null;
        } else {
          _tmpStdNotes = _cursor.getString(_cursorIndexOfStdNotes);
        }
        final String _tmpStdLocalUri;
        if (_cursor.isNull(_cursorIndexOfStdLocalUri)) {
          _tmpStdLocalUri = null;
        } else {
          _tmpStdLocalUri = _cursor.getString(_cursorIndexOfStdLocalUri);
        }
        final Integer _tmpAttendanceStatus;
        if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
          _tmpAttendanceStatus = null;
        } else {
          _tmpAttendanceStatus = _cursor.getInt(_cursorIndexOfAttendanceStatus);
        }
        _item = new Student(_tmpStdId,_tmpTeacherEmail,_tmpStdName,_tmpStdClassId,_tmpStdLastStatus,_tmpStdLastStatusDate,_tmpStdMobile,_tmpStdPicUri,_tmpStdNotes,_tmpStdLocalUri,_tmpAttendanceStatus);
        _result.add(_item);
      }
      // Each matching row appears once, even when classId occurs more than once inside its
      // class_id text.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gives the same substring match as getStudentsByClass, but as a Flow that runs again whenever
   * `students` changes.
   */
  @Override
  public Flow<List<Student>> getStudentsByClassWithFlow(final String classId) {
    final String _sql = "SELECT * FROM students WHERE class_id LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (classId == null) {
      // classId is bound once, when the Flow is built, so every later emission filters on the same
      // value; a different class needs a new call.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    // Only changes to `students` start a new run; the table array names no other table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"students"}, new Callable<List<Student>>() {
      @Override
      public List<Student> call() throws Exception {
        // Each run opens and closes its own cursor on the shared, already bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStdId = CursorUtil.getColumnIndexOrThrow(_cursor, "student_id");
          final int _cursorIndexOfTeacherEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "teacher_email");
          final int _cursorIndexOfStdName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfStdClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "class_id");
          final int _cursorIndexOfStdLastStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status");
          final int _cursorIndexOfStdLastStatusDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_status_date");
          final int _cursorIndexOfStdMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfStdPicUri = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_pic_uri");
          final int _cursorIndexOfStdNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfStdLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "local_pic_uri");
          final int _cursorIndexOfAttendanceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "attendance_status");
          // When no row matches, the Flow emits an empty list rather than nothing, so collectors
          // still get an update.
          final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Student _item;
            final String _tmpStdId;
            if (_cursor.isNull(_cursorIndexOfStdId)) {
              _tmpStdId = null;
            } else {
              _tmpStdId = _cursor.getString(_cursorIndexOfStdId);
            }
            final String _tmpTeacherEmail;
            if (_cursor.isNull(_cursorIndexOfTeacherEmail)) {
              _tmpTeacherEmail = null;
            } else {
              _tmpTeacherEmail = _cursor.getString(_cursorIndexOfTeacherEmail);
            }
            final String _tmpStdName;
            if (_cursor.isNull(_cursorIndexOfStdName)) {
              _tmpStdName = null;
            } else {
              _tmpStdName = _cursor.getString(_cursorIndexOfStdName);
            }
            final String _tmpStdClassId;
            if (_cursor.isNull(_cursorIndexOfStdClassId)) {
              _tmpStdClassId = null;
            } else {
              _tmpStdClassId = _cursor.getString(_cursorIndexOfStdClassId);
            }
            final int _tmpStdLastStatus;
            _tmpStdLastStatus = _cursor.getInt(_cursorIndexOfStdLastStatus);
            final String _tmpStdLastStatusDate;
            if (_cursor.isNull(_cursorIndexOfStdLastStatusDate)) {
              _tmpStdLastStatusDate = null;
            } else {
              _tmpStdLastStatusDate = _cursor.getString(_cursorIndexOfStdLastStatusDate);
            }
            final String _tmpStdMobile;
            if (_cursor.isNull(_cursorIndexOfStdMobile)) {
              _tmpStdMobile = null;
            } else {
              _tmpStdMobile = _cursor.getString(_cursorIndexOfStdMobile);
            }
            final String _tmpStdPicUri;
            if (_cursor.isNull(_cursorIndexOfStdPicUri)) {
              _tmpStdPicUri = null;
            } else {
              _tmpStdPicUri = _cursor.getString(_cursorIndexOfStdPicUri);
            }
            final String _tmpStdNotes;
            if (_cursor.isNull(_cursorIndexOfStdNotes)) {
              _tmpStdNotes = null;
            } else {
              _tmpStdNotes = _cursor.getString(_cursorIndexOfStdNotes);
            }
            final String _tmpStdLocalUri;
            if (_cursor.isNull(_cursorIndexOfStdLocalUri)) {
              _tmpStdLocalUri = null;
            } else {
              _tmpStdLocalUri = _cursor.getString(_cursorIndexOfStdLocalUri);
            }
            final Integer _tmpAttendanceStatus;
            if (_cursor.isNull(_cursorIndexOfAttendanceStatus)) {
              _tmpAttendanceStatus = null;
            } else {
              _tmpAttendanceStatus = _cursor.getInt(_cursorIndexOfAttendanceStatus);
            }
            _item = new Student(_tmpStdId,_tmpTeacherEmail,_tmpStdName,_tmpStdClassId,_tmpStdLastStatus,_tmpStdLastStatusDate,_tmpStdMobile,_tmpStdPicUri,_tmpStdNotes,_tmpStdLocalUri,_tmpAttendanceStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as the callable, so it is released only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list because every column here maps directly to a String or a number without
   * a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
