package base;

/**
 * VipActivity's base: app.base.BaseActivity with the observers hook named initObserver.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseActivity extends app.base.BaseActivity {

    public void initObserver() {
    }

    @Override
    public void setupObservers() {
        initObserver();
    }
}
