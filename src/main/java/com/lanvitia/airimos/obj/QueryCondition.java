/*
 * Carries one query's paging as plain fields. The no-argument constructor leaves offset and limit
 * at zero and sub-organisation search off.
 */
package com.lanvitia.airimos.obj;

/**
 * Paging of a query: where to start, how many to return, and whether to search sub-organisations.
 */
public class QueryCondition {
    private int mOffset;
    private int mLimit;
    private boolean mIsQuerySub;

    public QueryCondition() {}

    /**
     * Arguments are stored as given, with no check that offset or limit is non-negative.
     */
    public QueryCondition(int Offset, int Limit, boolean IsQuerySub) {
        this.mOffset = Offset;
        this.mLimit = Limit;
        this.mIsQuerySub = IsQuerySub;
    }

    public int getOffset() {
        return this.mOffset;
    }

    public void setOffset(int Offset) {
        this.mOffset = Offset;
    }

    public int getLimit() {
        return this.mLimit;
    }

    public void setLimit(int Limit) {
        this.mLimit = Limit;
    }

    public boolean getIsQuerySub() {
        return this.mIsQuerySub;
    }

    public void setIsQuerySub(boolean IsQuerySub) {
        this.mIsQuerySub = IsQuerySub;
    }
}
