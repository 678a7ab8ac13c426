package app.base;

import androidx.lifecycle.o0_2;
import androidx.lifecycle.v0_2;

abstract public class BaseViewModel extends v0_2 {
   /**
    * Subclasses must supply an o0_2 to construct.
    */
   public BaseViewModel(o0_2 savedStateHandle) {
        super();
    }
}
