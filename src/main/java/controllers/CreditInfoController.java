package controllers;

/** A screen's controller (= creditinfo.CreditInfoController). */
public abstract class CreditInfoController<V> extends creditinfo.CreditInfoController<V> {
}
