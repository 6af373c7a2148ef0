/*
 * Reports whether execution_traces holds any row for one trace id. It returns false when no
 * database is set or the query fails, locks the database while querying, and closes any cursor it
 * opened.
 */
package app.trace2;

import android.database.Cursor;

import app.async.ThrowingSupplier;
import app.database.SqlDatabase;
import app.valralin.Logger2;

public final class ExecutionTraceCheck implements ThrowingSupplier
{

    public final ConfirmNewPinCodeFragmentArgs store;
    public final long traceId;

    @Override
    public Object execute()
    {
        boolean result = false;

        if( this.store.database != null )
        {
            final String[] whereArgs = new String[]{String.valueOf( this.traceId )};

            final SqlDatabase db = this.store.database.getDatabase();

            Cursor cursor = null;

            // Querying under the database object's monitor keeps this from interleaving with other
            // code synchronizing on the same instance.
            synchronized( db )
            {
                try
                {
                    cursor = db.query( "execution_traces", null, "trace_id = ? ", whereArgs );

                    // A null cursor or zero rows leaves the result false; e.g. trace 42 with one
                    // matching row yields true.
                    if( cursor != null && cursor.getCount() > 0 )
                    {
                        result = true;

                    }
                } catch( Exception e )
                {
                    // The failure is logged to both loggers and swallowed, so callers get false
                    // instead of an exception.
                    this.store.logger.error( "DB execution a sql failed: " + e.getMessage(), e );

                    Logger2.logAt( e, "DB execution a sql failed: " + e.getMessage(), 0 );

                } finally
                {
                    if( cursor != null )
                    {
                        cursor.close();
                    }
                }
            }
        }

        return result;
    }

    public ExecutionTraceCheck(
            ConfirmNewPinCodeFragmentArgs store,
            long traceId
    )
    {
        this.store = store;
        this.traceId = traceId;
    }
}
