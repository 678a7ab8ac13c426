package app.base;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

abstract public class BaseViewModel extends ViewModel {
   /**
    * Subclasses must supply a SavedStateHandle to construct.
    */
   public BaseViewModel(SavedStateHandle savedStateHandle) {
        super();
    }
}
