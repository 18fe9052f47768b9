// Stand-in for React Native's PermissionListener (RN cannot run on the JVM): a permission result for JS.
package com.facebook.react.modules.core;

public interface PermissionListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
