/*
 * Plain data holder for a teacher's account with its nested school and tenant; it has getters
 * only.
 */
package com.zenmevan.entity;

/**
 * A teacher's account as the login and account-search replies give it.
 */
public class Account {
    /**
     * No constructor or setters are declared, so each getter returns null until the fields are
     * filled outside these methods.
     */
    private String id;
    private String name;
    private String portraitPath;
    private Organization organization;
    private Tenant tenant;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Tenant getTenant() {
        return tenant;
    }

    /**
     * The school; text is its name.
     */
    public static class Organization {
        private String id;
        private String text;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Only the tenant's id is kept.
     */
    public static class Tenant {
        private String id;

        public String getId() {
            return id;
        }
    }
}
