/*
 * Holds a click callback together with the category string it should receive, so the pair can be
 * passed around as a no-argument function; calling it forwards the stored category to the callback
 * and returns Unit.
 */
package com.renbetia.feature.main.impl.presentation.mobile.main_screens.catalog_screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CatalogListCategoryClick implements Function0 {
    public final byte classId;
    public final Function1 onCategoryClick;
    public final String category;

    public CatalogListCategoryClick(Function1 onCategoryClick, String category, byte classId) {
        this.classId = classId;
        this.onCategoryClick = onCategoryClick;
        this.category = category;
    }

    @Override
    public Object invoke() {
        byte classId = this.classId;
        Unit unit = Unit.INSTANCE;
        String category = this.category;
        Function1 onCategoryClick = this.onCategoryClick;
        
        // Whatever classId holds, each branch makes one call with the stored category and returns
        // Unit.INSTANCE.
        switch (classId) {
            case 0:
                onCategoryClick.invoke(category);
                return unit;
            default:
                onCategoryClick.invoke(category);
                return unit;
        }
    }
}
