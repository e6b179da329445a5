/*
 * Selects resources under an organisation code, narrowed by a match string and a QueryCondition.
 */
package com.lanvitia.airimos.parameter;

import com.lanvitia.airimos.obj.QueryCondition;

public class QueryResourceParam {
    private String mOrgCode = "";
    /**
     * Defaults to an empty string, and this class does no matching itself but only carries the
     * text.
     */
    private String mMatchString = "";
    /**
     * Null until supplied, because only the two strings have defaults.
     */
    private QueryCondition mQueryCond;

    public QueryResourceParam() {}

    public QueryResourceParam(String OrgCode, String MatchString, QueryCondition QueryCond){
        this.mOrgCode = OrgCode;
        this.mMatchString = MatchString;
        this.mQueryCond = QueryCond;
    }

    public String getOrgCode() {
        return this.mOrgCode;
    }

    public void setOrgCode(String OrgCode){
        this.mOrgCode = OrgCode;
    }

    public String getMatchString(){
        return this.mMatchString;
    }

    public void setMatchString(String MatchString){
        this.mMatchString = MatchString;
    }

    public QueryCondition getQueryCondition(){
        return this.mQueryCond;
    }

    public void setQueryCondition(QueryCondition Cond){
        this.mQueryCond = Cond;
    }
}
