/*
 * Empty activity that keeps all of AppCompatActivity's behaviour; the drawer's calro item starts
 * it.
 */
package com.melreno.calories;

import android.support.v7.app.AppCompatActivity;

public class Calrio_calc extends AppCompatActivity {
}
