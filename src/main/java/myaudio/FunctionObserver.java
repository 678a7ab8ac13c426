/*
 * Adapts a one-argument function to a LiveData Observer: each onChanged value goes straight to the
 * function, and equals and hashCode are judged by the wrapped function, exposed through a(),
 * rather than by wrapper identity.
 */
package myaudio;

import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, bg.f
{
    public final ag.l_2 function;

    public FunctionObserver(ag.l_2 inFunction)
    {
        function = inFunction;
    }

    @Override
    public final ag.l_2 a()
    {
        return function;
    }

    @Override
    public final void onChanged(Object inObject)
    {
        function.a(inObject);
    }

    @Override
    public final boolean equals(Object inObject)
    {
        boolean returnEquals = false;
        // The other object must implement both Observer and bg.f to be compared at all; anything
        // else is unequal.
        if (inObject instanceof Observer && inObject instanceof bg.f)
        {
            final ag.l_2 function = ((bg.f) inObject).a();
            returnEquals = bg.k_2.a(this.function, function);
        }
        return returnEquals;
    }

    @Override
    public final int hashCode()
    {
        return function.hashCode();
    }
}
