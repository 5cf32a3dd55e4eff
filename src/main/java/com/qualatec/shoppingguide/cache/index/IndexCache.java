package com.qualatec.shoppingguide.cache.index;

/** The id of the home page's current item, kept while the app runs ("-1" when none). */
public class IndexCache {

    private static String currentId = "-1";

    public static void setCurrentId(String id) {
        currentId = id;
    }
}
