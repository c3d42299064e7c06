/*
 * Empty activity that keeps all of AppCompatActivity's behaviour; the drawer's food item starts
 * it.
 */
package com.melreno.calories;

import android.support.v7.app.AppCompatActivity;

public class Listview_food extends AppCompatActivity {
}
