package com.fentenor.superstore.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the database migration steps off the main thread, then opens Main2Activity and closes this
 * screen.
 */
class DbMigrationActivity : AppCompatActivity() {

    private var migrationJob: Job? = null

    //Notes:
    //1st Column name of table should be table name(name of table is String and
    //should not contain spaces, symbols, numbers)
    //2nd Column if from column name you can put a column that you
    //already know and should not contain space, symbols
    //3rd Column if to column name you put a column that you want to
    //create in the table.
    //4th Column Data type you should put Data Type correctly


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_migration)

        var helper = DBHelper(Constants.getMPID(), applicationContext)
        migrationJob = CoroutineScope(Dispatchers.IO).launch {
            //if 1st migration also use to update data
            if (helper.oldMigrateVersion == helper.version) {
                //    check must start here to add to migrate
                //    do not forgot to update db file details create to right content setting the latest version else error
                var res = getResId("db_v" + (helper.version - 1), "raw", packageName)
                migrateDb(applicationContext, res, helper.version - 1)
                //    check must end here to add to migrate
            } else {
                // The range is inclusive at both ends.
                for (i in helper.oldMigrateVersion..helper.version) {
                    //    check must start here to add to migrate
                    //    do not forgot to update db file details create to right content setting the latest version else error
                    var res = getResId("db_v" + i, "raw", packageName)
                    migrateDb(applicationContext, res, i)
                    //    check must end here to add to migrate
                }
            }
            // Keeps this screen up for 3 more seconds after the migration work ends.
            delay(3000)
            // Starting the next screen and finishing must happen on the main thread.
            withContext(Dispatchers.Main) {
                startActivity(Intent(this@DbMigrationActivity, Main2Activity::class.java))
                finish()
            }
        }
    }

    /**
     * Versions 23 to 27 change nothing; 28 to 43 apply the table and column changes read from the
     * raw resource; any other version does nothing. An exception sets is_db_updated again, so the
     * next start runs the migration again; startup still reaches Main2Activity.
     */
    suspend fun migrateDb(context: Context, resourceId: Int, dbVersion: Int) {
        //    check must start here to add to migrate
        var helper = DBHelper(Constants.getMPID(), context)
        when(dbVersion) {
            //add here to update data
            in 23..27 -> {
                //do nothing
            }
            //add here to update the database
            in 28.. 43 ->{
                try {
                    helper.checkWhatTable(context, resourceId)
                    var tables = helper.tables
                    var columns = helper.columns
                    changeTextOnThread(tables, columns)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // SplashActivity cleared the flag before opening this screen; setting it again
                    // makes the next start run the migration once more.
                    Cache.getInstance(context).save("is_db_updated", true)
                }
            }

        }
        //    check must end here to add to migrate
    }

    override fun onDestroy() {
        migrationJob?.cancel()
        super.onDestroy()
    }

    private suspend fun changeTextOnThread(tableList: MutableList<String>, columns: MutableList<String>) {
        withContext(Dispatchers.Main) {
            // tableList and columns are paired by index, so columns needs at least as many entries
            // as tableList.
            for(i in 0 until tableList.size){
                // Each entry shows for 2 seconds, so 5 tables take 10 seconds; delay suspends
                // without blocking the main thread.
                delay(2000)
                changeText(tableList[i], columns[i])

            }
        }
    }

    fun changeText(table: String, column: String) {
        findViewById<TextView>(R.id.migrateText).text = "Updating $table table, adding column $column"
    }

    /**
     * Returns 0 when no resource matches, and -1 only when the lookup throws.
     */
    public fun getResId(variableName: String, resourceName: String, packageName: String): Int {
        return try {
            resources.getIdentifier(variableName, resourceName, packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
