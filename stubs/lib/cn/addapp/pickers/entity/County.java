// Stand-in for android-pickers (cn.addapp.pickers): a county/district (bindable by fastjson).
package cn.addapp.pickers.entity;

public class County extends Area {
}
