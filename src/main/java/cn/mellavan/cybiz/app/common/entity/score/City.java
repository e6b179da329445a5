package cn.mellavan.cybiz.app.common.entity.score;

/**
 * A city of the score lists.
 */
public class City {
}
