// Stand-in for the GIS SDK's portal.PortalPrivilege: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

/**
 * Every getter here gives null or false and the constructor keeps nothing, unlike the SDK class,
 * whose getters report the privilege's values.
 */
public class PortalPrivilege {
    public PortalPrivilege(Realm realm, Role role, Type type, String text, Subtype subtype, String text2) {
    }

    public Object getRealm() {
        return null;
    }

    public boolean getRole() {
        return false;
    }

    public Object getSubtype() {
        return null;
    }

    public boolean getSubtypeName() {
        return false;
    }

    public Type getType() {
        return null;
    }

    public boolean getTypeName() {
        return false;
    }

    public enum Realm {
        UNKNOWN;
    }

    public enum Role {
        UNKNOWN;
    }

    public enum Subtype {
        NONE, UNKNOWN;
    }

    public enum Type {
        UNKNOWN;
    }
}
