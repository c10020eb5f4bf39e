// Stand-in for the kotlin-android-extensions synthetic properties of layout fragment_pacoins_receivable
// (the Gradle-only plugin that generated them is not available here), as PacoinsReceivable.kt uses them.
// The caller uses no property of this layout (it reads its ViewBinding); only the package its
// import names has to exist.
package kotlinx.android.synthetic.main.fragment_pacoins_receivable.view
