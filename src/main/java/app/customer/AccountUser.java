/*
 * Holds one account user's identity, flags and role set as a value object whose equals, hashCode
 * and toString all walk accountId, customerId, username, email, mustChangePassword, active and
 * userRoles in that order. The constructor passes accountId and username through
 * AppUtils.checkParameterIsNotNull, while email and userRoles go in unchecked. Every field is
 * public and assignable, so any of them can change after construction, and equals and hashCode
 * change with it.
 */
package app.customer;

import androidx.activity.m_2;

import app.util5.AppUtils;
import com.cyrelio.sharedmodels.user.Role;

import java.util.Set;

public final class AccountUser {
    /**
     * accountId is reported under the label "id", both in the constructor check and in toString.
     */
    public String accountId;
    public int customerId;
    public String email;
    public boolean active;
    public boolean mustChangePassword;

    public String username;
    public Set<? extends Role> userRoles;


    public final int hashCode() {
        int emailHash;
        int mustChangePasswordHash;
        int activeHash;
        // Starts from accountId's hash times 31 plus customerId, times 31, then hands that and
        // username to m_2.b; the remaining fields are each added and the sum multiplied by 31, in
        // the same order equals compares them.
        int result = m_2.b(this.username, ((this.accountId.hashCode() * 31) + this.customerId) * 31, 31);
        String email = this.email;
        // email is the one field here tested for null before hashing; an absent email contributes
        // 0.
        if (email != null) {
            emailHash = email.hashCode();
        } else {
            emailHash = 0;
        }
        int withEmail = (result + emailHash) * 31;
        boolean mustChangePassword = this.mustChangePassword;
        // Both boolean flags enter the hash as 1 for true and 0 for false.
        if (mustChangePassword) {
            mustChangePasswordHash = 1;
        } else {
            mustChangePasswordHash = mustChangePassword ? 1 : 0;
        }
        int withMustChangePassword = (withEmail + mustChangePasswordHash) * 31;
        boolean active = this.active;
        if (active) {
            activeHash = 1;
        } else {
            activeHash = active ? 1 : 0;
        }
        int withActive = (withMustChangePassword + activeHash) * 31;
        // Because the fields are writable, changing one while this object sits in a HashSet or as
        // a HashMap key changes this hash, and the entry can no longer be found.
        return this.userRoles.hashCode() + withActive;
    }

    public final String toString() {
    	StringBuilder sb = android.support.v4.media.c_2.e("AccountUser(id=");
    	sb.append(this.accountId);
    	sb.append(", customerId=");
    	sb.append(this.customerId);
    	sb.append(", username=");
    	sb.append(this.username);
    	sb.append(", email=");
    	sb.append(this.email);
    	sb.append(", isMustChangePassword=");
    	sb.append(this.mustChangePassword);
    	sb.append(", isActive=");
    	sb.append(this.active);
    	sb.append(", userRoles=");
    	sb.append(this.userRoles);
    	sb.append(')');
    	return sb.toString();
    }

    /**
     * userRoles is stored as the caller's own set reference, so later changes to that set show up
     * in equals, hashCode and toString.
     */
    public AccountUser(String accountId, int customerId, String username, String email, boolean mustChangePassword, boolean active, Set<? extends Role> userRoles) {
        AppUtils.checkParameterIsNotNull(accountId, "id");
        AppUtils.checkParameterIsNotNull(username, "username");
        this.accountId = accountId;
        this.customerId = customerId;
        this.username = username;
        this.email = email;
        this.mustChangePassword = mustChangePassword;
        this.active = active;
        this.userRoles = userRoles;
    }

    /**
     * Returns false at the first differing field; customerId and the two flags compare with !=,
     * while accountId, username, email and userRoles go through AppUtils.objectsEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountUser)) {
            return false;
        }
        AccountUser accountUser = (AccountUser) obj;
        if (!AppUtils.objectsEqual(this.accountId, accountUser.accountId)) {
            return false;
        }
        if (this.customerId != accountUser.customerId) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.username, accountUser.username)) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.email, accountUser.email)) {
            return false;
        }
        if (this.mustChangePassword != accountUser.mustChangePassword) {
            return false;
        }
        if (this.active != accountUser.active) {
            return false;
        }
        if (!AppUtils.objectsEqual(this.userRoles, accountUser.userRoles)) {
            return false;
        }
        return true;
    }

}
