/* The driver model's host state (a type slot of the driver's presenters). */
package model;

public final class CreditInfoState {
}
