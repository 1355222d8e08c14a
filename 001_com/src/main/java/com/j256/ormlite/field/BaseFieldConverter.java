package com.j256.ormlite.field;

import com.j256.ormlite.support.DatabaseResults;

import java.sql.SQLException;

/**
 * Base class that can be extended or just do all of the work required to write a {@link FieldConverter}.
 */
public abstract class BaseFieldConverter implements FieldConverter {

	/**
	 * Return true if this data type takes extra space on the INSERT/UPDATE statements.
	 */
	@Override
	public boolean isStreamType() {
		return false;
	}

	@Override
	public Object javaToSqlArg(FieldType fieldType, Object obj) throws SQLException {
		// The default passes the value through unchanged.
		return obj;
	}

	@Override
	public Object resultToJava(FieldType fieldType, DatabaseResults results, int dbColumnPos) throws SQLException {
		Object sqlArg = resultToSqlArg(fieldType, results, dbColumnPos);
		// A null raw column value short-circuits to null, so sqlArgToJava is only ever called with
		// a non-null argument.
		if (sqlArg == null) {
			return null;
		} else {
			return sqlArgToJava(fieldType, sqlArg, dbColumnPos);
		}
	}

	@Override
	public Object sqlArgToJava(FieldType fieldType, Object obj, int columnPos) throws SQLException {
		return obj;
	}
}
