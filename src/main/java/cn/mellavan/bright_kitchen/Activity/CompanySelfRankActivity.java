package cn.mellavan.bright_kitchen.Activity;

/**
 * 食安放心指数 as the settings and home screens of environment 0 name it: the grade rankings.
 */
public class CompanySelfRankActivity extends CompanySelfRankingActivity {
}
