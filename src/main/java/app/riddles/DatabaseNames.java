/*
 * Lists the database file names, here a single file.
 */
package app.riddles;

public interface DatabaseNames {
    String[] databaseFiles = new String[]{"riddles000.db"};
}
