package com.brinetor.dm.android.model;

/** Stand-in for the offer-wall SDK's points answer, written from TimerController: the point total. */
public class Point {
    public int point;
}
