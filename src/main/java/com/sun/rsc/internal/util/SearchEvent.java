package com.sun.rsc.internal.util;

import java.util.EventObject;

/**
 * SearchEvent.java This class is used for the "event" processing of
 * the "Search" mechanism
 */

public class SearchEvent extends EventObject {
    public static String sccs_id = "@(#)SearchEvent.java 1.1 98/05/12 SMI";

    /**
     * Values for id. Any other id is treated as found by the index getters.
     */
    public static final int SEARCH_FOUND = 0;
    public static final int SEARCH_FAILED = 1;

    /**
     * ID is one of the following constants:
     * SEARCH_FOUND  -- a string specified by getSearchString()
     *                  was found at getBeginIndex() through getEndIndex() - 1.
     * SEARCH_FAILED -- a string specified by getSearchString()
     *                  wasn't found through the document 
     *                  (getBeginIndex() and getEndIndex() return -1).
     */
    protected int id;

    /** The string to search for. */
    protected String string;

    /** The beginIndex of the substring specified by this SearchEvent. */
    protected int beginIndex;

    /**
     * Constructs an SearchEvent object.
     *
     * @param source the Object that fired the event 
     * @param id either one of the following:
     * 	      SEARCH_FOUND, SEARCH_FAILED constants.
     * @param string is a string to search for.
     *
     * @param beginIndex is the first index of the searched substring. 
     *        When id == SEARCH_FAILED, beginIndex the value is ignored.
     * @see #getID
     * @see #getSearchString
     * @see #getBeginIndex
     * @see #getEndIndex
     */
    public SearchEvent(Object source, int id, String string, int beginIndex){
	super(source);
	this.id = id;
	this.string = string;
	this.beginIndex = beginIndex;
    }

    /**
     * Returns an id that indicates the search results.
     * Either one of SEARCH_FOUND or SEARCH_FAILED will be returned.
     * @see #SEARCH_FOUND
     * @see #SEARCH_FAILED
     */
    public int getID(){
	return id;
    }

    /**
     * If this event's ID is SEARCH_FOUND, this method Returns the 
     * beginIndex of the found substring that specified by
     * getSearchString(); otherwise, it returns -1.
     * @see #getID
     * @see #getSearchString
     * @see #getEndIndex
     */
    public int getBeginIndex(){
	// Failed events always report -1, whatever beginIndex was passed in.
	if(id == SEARCH_FAILED){
	    return -1;
	} else {
	    return beginIndex;
	}
    }
    
    /**
     * If this event's ID is SEARCH_FOUND, this method 
     * returns the endIndex of the found substring which is
     * equal to (getBeginIndex() + string.length()).
     * It returns -1 if this event's ID is SEARCH_FAILED.
     * @see #getID
     * @see #getSearchString
     * @see #getBeginIndex
     */
    public int getEndIndex(){
	if(id == SEARCH_FAILED){
	    return -1;
	} else {
	    // The end index is exclusive. For example, beginIndex 4 with "abc" gives 7. Found events
	    // therefore need a non-null string.
	    return beginIndex+string.length();
	}
    }

    /**
     * Returns the target search string.
     *
     * @see #getID
     * @see #getBeginIndex
     * @see #getEndIndex
     */
    public String getSearchString(){
	return string;
    }

}
