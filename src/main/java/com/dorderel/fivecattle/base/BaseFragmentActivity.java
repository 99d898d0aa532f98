package com.dorderel.fivecattle.base;

/**
 * 带 Fragment 的页面用的基类，约定与 BaseActivity 相同 (AppCompatActivity 即 FragmentActivity)。
 */
public class BaseFragmentActivity extends BaseActivity {
}
