// Stand-in for the B4A runtime: the base of the app's class modules.
package anywheresoftware.b4a;

public interface B4AClass {
    class ImplB4AClass {
        protected BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
