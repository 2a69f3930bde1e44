/*
 * Holds one category's id and name. It is Serializable so it can travel in an Intent or Bundle;
 * with getters only, its fields are filled from parsed data.
 */
package com.dalnora.pack.fragment.bookcity.entry;

import java.io.Serializable;

/**
 * A book category from the settings file; id is what book/classify_books takes as category_id.
 */
public class BookContegryEntry implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
