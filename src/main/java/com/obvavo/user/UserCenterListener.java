/*
 * Empty marker type passed to doGetVerifiedInfo; it declares no callbacks.
 */
package com.obvavo.user;

public interface UserCenterListener {
}
