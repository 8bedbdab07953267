package com.zenmevan.entity;

/**
 * The signed-in user as the web pages get it in their query: id, orgid, tenantid, roletype
 * ("2" = teacher). Made on the client after login, not read from JSON.
 */
public class UserInfoToWeb {
    /**
     * There are no setters, so the values are fixed once the object is built.
     */
    private String id;
    /** Second constructor value; the callers pass "" and nothing reads it. */
    private String name;
    private String orgid;
    private String tenantid;
    private String roletype;

    /**
     * The argument order is id, name, orgid, tenantid, roletype. Every one is a String, so a
     * swapped pair still compiles.
     */
    public UserInfoToWeb(String id, String name, String orgid, String tenantid, String roletype) {
        this.id = id;
        this.name = name;
        this.orgid = orgid;
        this.tenantid = tenantid;
        this.roletype = roletype;
    }

    public String getId() {
        return id;
    }

    public String getOrgid() {
        return orgid;
    }

    public String getTenantid() {
        return tenantid;
    }

    public String getRoletype() {
        return roletype;
    }
}
