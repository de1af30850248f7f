package com.ixdalia.customViews.sectionedlist;

/**
 * One row of a sectioned list: the payload and the title of the section it falls under.
 */
public class SectionListItem {

    public Object item;
    public String section;

    public SectionListItem(Object item, String section) {
        this.item = item;
        this.section = section;
    }
}
