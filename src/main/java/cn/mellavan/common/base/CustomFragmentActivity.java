package cn.mellavan.common.base;

/**
 * Base of the home screens, which hold fragments and pages: a CustomActivity (an
 * AppCompatActivity, so a FragmentActivity) with its permission, dialog and user helpers.
 */
public class CustomFragmentActivity extends CustomActivity {
}
