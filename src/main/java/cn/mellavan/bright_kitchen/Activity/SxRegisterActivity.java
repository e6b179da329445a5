package cn.mellavan.bright_kitchen.Activity;

/**
 * The login screen's registration entry: the first registration step under the name it uses.
 */
public class SxRegisterActivity extends RegistCodeActivity {
}
