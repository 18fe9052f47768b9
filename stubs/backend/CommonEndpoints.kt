// Stand-in for the app's backend (see Backend.kt): ld_common's endpoints.
package backend

fun Backend.installCommon() {
}
