// Stand-in for the Microsoft sign-in library (MSAL): a signed-in account.
package com.microsoft.identity.client;

public class Account implements IAccount {
    private final String username;
    private final String authority;

    public Account(String username, String authority) {
        this.username = username;
        this.authority = authority;
    }

    @Override
    public String getId() {
        // Gives the user name as the id, unlike MSAL, which gives the account's object id.
        return username;
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getAuthority() {
        return authority;
    }
}
