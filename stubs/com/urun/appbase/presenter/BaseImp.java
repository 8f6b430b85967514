// Stand-in for the maker's com.urun base libraries (written for this project).
package com.urun.appbase.presenter;

public class BaseImp {
}
