/*
 * Wraps four Callable providers with mf.a_2.a when the class loads, keeping the wrappers for the
 * primary and secondary providers in static fields. Each provider's call() returns the instance
 * held by its own nested holder class.
 */
package app.services;

import if_.l_2;
import if_.m_2;

import java.util.concurrent.Callable;

public final class ServiceRegistry {






      public final static ye.e_2 primary;
      public final static ye.e_2 secondary;

      static {
            ye.e_2 tertiary = mf.a_2.a(new InitProvider());
            primary = mf.a_2.a(new PrimaryProvider());
            secondary = mf.a_2.a(new SecondaryProvider());
            int ignored = m_2.b;
            tertiary = mf.a_2.a(new TertiaryProvider());
      }
      /**
       * A holder class initializes on first access to instance, so each object is built once, when
       * its provider's call() first runs. The JVM's class-initialization locking guards concurrent
       * first calls.
       */
      public static final class InitHolder {
            public static final l_2 instance = (new l_2());
      }
      public static final class PrimaryHolder {
            public static final if_.b_2 instance = (new if_.b_2());
      }
      public static final class SecondaryHolder {
            public static final if_.d_2 instance = (new if_.d_2());
      }
      public static final class TertiaryHolder {
            public static final if_.e_2 instance = (new if_.e_2());
      }
      public static final class PrimaryProvider implements Callable {
            @Override
            public final Object call() {
                  // Returns the same object on every call.
                  return PrimaryHolder.instance;
            }
      }
      public static final class InitProvider implements Callable {
            @Override
            public final Object call() {
                  return InitHolder.instance;
            }

      }
      public static final class TertiaryProvider implements Callable {
            @Override
            public final Object call() {
                  return TertiaryHolder.instance;
            }

      }
      public static final class SecondaryProvider implements Callable {
            @Override
            public final Object call() {
                  return SecondaryHolder.instance;
            }
      }
}
