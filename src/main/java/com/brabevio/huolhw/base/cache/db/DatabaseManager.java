package com.brabevio.huolhw.base.cache.db;

import com.brabevio.demo.base.components.context.DbContextProvider;
import com.brabevio.demo.sample.Database;
import com.brabevio.demo.sample.DbBuilder;
import com.brabevio.demo.model.KeyValuePair;

/**
 * Opens the shared "demoDB" database at version 1.
 */
public class DatabaseManager {

    static final String DB_NAME = "demoDB";
    static final int DB_VERSION = 1;

    public final static KeyValuePair CONFIG = new KeyValuePair("demo", "demo");

    /**
     * Runs once, when the holder class first loads, and configures the builder before any lookup
     * by name.
     */
    private DatabaseManager() {
        DbBuilder builder = new DbBuilder();
        builder.setVersion(DB_VERSION).setName(DB_NAME).init(DbContextProvider.getContext());
    }

    /**
     * The first call loads the holder, which builds INSTANCE and initializes the database. Later
     * calls only look it up by DB_NAME.
     */
    public static Database getDatabase() {
       return DatabaseHolder.getDatabase();
    }

    private static class DatabaseHolder {

        private static final DatabaseManager INSTANCE = new DatabaseManager();

        private static Database getDatabase() {
            return Database.getInstance(DB_NAME);
        }
    }
}
